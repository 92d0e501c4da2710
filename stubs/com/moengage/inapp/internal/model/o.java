// Stand-in for MoEngage in-app's padding model (short name o; MoEngage is not served).
package com.moengage.inapp.internal.model;

public final class o {
}
