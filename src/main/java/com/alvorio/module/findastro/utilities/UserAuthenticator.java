package com.alvorio.module.findastro.utilities;

/** Implemented by the host activity: the module hands sign-in back to it. */
public interface UserAuthenticator {
    void requestSignIn();
}
