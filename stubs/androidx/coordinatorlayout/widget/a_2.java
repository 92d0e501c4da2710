// Stand-in for MoEngage's request meta that R8 placed under androidx.coordinatorlayout (MoEngage SDK, not served):
// batch id, request time, developer preferences and integrations.
package androidx.coordinatorlayout.widget;

public class a_2 {
    public String d_3;
    public Object e;
    public Object f;
    public Object g;
}
