// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served): holds the signed-in user, and signs one in.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The current user (getCurrentUser()); null while nobody is signed in. */
    public FirebaseUser f;

    /** Stands in for the host's sign-in flow: a signed-in, not anonymous, user. */
    public void signIn() {
        f = new FirebaseUser(false);
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
