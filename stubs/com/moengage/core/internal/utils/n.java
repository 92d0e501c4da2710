// Stand-in for a MoEngage request-parameter holder (MoEngage SDK, not served): its query params.
package com.moengage.core.internal.utils;

public class n {
    public Object a;
}
