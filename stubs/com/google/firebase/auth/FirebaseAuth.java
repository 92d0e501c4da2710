// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served): holds the signed-in user.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The current user (getCurrentUser()); null while nobody is signed in. */
    public FirebaseUser f;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
