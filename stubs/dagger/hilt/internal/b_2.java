// Stand-in for Hilt's GeneratedComponentManager (short name b_2): e() = generatedComponent().
package dagger.hilt.internal;

public interface b_2 {
    Object e();
}
