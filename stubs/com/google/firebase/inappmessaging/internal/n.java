// Stand-in for a Firebase In-App Messaging state holder (short name n; Firebase is not served).
package com.google.firebase.inappmessaging.internal;

public final class n {
    public boolean e;
    public boolean f;
}
