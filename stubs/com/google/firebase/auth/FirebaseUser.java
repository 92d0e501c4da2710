// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served): a signed-in user.
package com.google.firebase.auth;

public class FirebaseUser {
    private final boolean anonymous;

    public FirebaseUser(boolean anonymous) {
        this.anonymous = anonymous;
    }

    /** isAnonymous() */
    public boolean E0() {
        return anonymous;
    }
}
