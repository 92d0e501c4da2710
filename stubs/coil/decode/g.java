// Stand-in for MoEngage's remote log config that R8 placed under coil.decode (MoEngage SDK, not served).
package coil.decode;

public class g {
    public g(int level, boolean enabled) {
    }
}
