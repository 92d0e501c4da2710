// Stand-in for a MoEngage request holder that R8 placed under androidx.core.provider (MoEngage SDK, not served):
// its request parameters.
package androidx.core.provider;

public class f {
    public Object f;
}
