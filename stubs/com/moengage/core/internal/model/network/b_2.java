// Stand-in for a MoEngage network request model (MoEngage SDK, not served): its payload, meta section and query params.
package com.moengage.core.internal.model.network;

public class b_2 {
    public final Data i = new Data();

    public static class Data {
        public Object e;
        public Object f_3;
        public Object g;
    }
}
