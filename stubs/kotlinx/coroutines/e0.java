// Stand-in for a hidden class under this R8 name: Room's multi-instance invalidation client (target of
// androidx.activity.TaskDispatcher kind 5) and MoEngage's default remote-config part (MiscUtils). Not served.
package kotlinx.coroutines;

public class e0 {
}
