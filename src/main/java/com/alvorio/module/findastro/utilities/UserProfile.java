/*
 * Carries the host's user id and click reference, both as a Parcelable and as JSON. The public
 * no-argument constructor lets Gson build it.
 */
package com.alvorio.module.findastro.utilities;

import android.os.Parcel;
import android.os.Parcelable;

/** The host's user, passed in the "user" launch argument and kept as JSON in the module preferences. */
public class UserProfile implements Parcelable {
    public String userId;
    public String clickRef;

    public UserProfile() {
    }

    /**
     * Must read fields in the order writeToParcel writes them, userId then clickRef, or the two
     * values swap.
     */
    protected UserProfile(Parcel in) {
        userId = in.readString();
        clickRef = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(clickRef);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
