// Stand-in for MoEngage in-app's container style model (short name i; MoEngage is not served).
package com.moengage.inapp.internal.model;

public final class i {
}
