package com.alvorio.dailyhoroscope.model;

/**
 * A stored user profile: the server's id for it and the birth details the predictions need.
 */
public class UserDetails {
    public long userId;
    public String name;
    public String dateOfBirth;
    public String timeOfBirth;
    public String placeOfBirth;
}
