// Stand-in for a MoEngage network request model (MoEngage SDK, not served): its request holder and integrations.
package com.moengage.core.internal.model.network;

public class a_2 {
    public Object i;
    public Object j;
}
