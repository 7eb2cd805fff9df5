// Stand-in for gRPC's ConnectivityStateManager (merged library internal).
package state;

import java.util.ArrayList;

import rpc.ConnectivityState;
import rpcinternal.CallbackEntry;

public class ConnectivityStateManager {
    public ConnectivityState state = ConnectivityState.IDLE;
    public ArrayList listeners = new ArrayList();

    public void gotoState(ConnectivityState newState) {
        // Leaving SHUTDOWN is silently ignored here, unlike gRPC, which throws.
        if (state == newState || state == ConnectivityState.SHUTDOWN) {
            return;
        }
        state = newState;
        ArrayList waiting = listeners;
        listeners = new ArrayList();
        for (Object entry : waiting) {
            ((CallbackEntry) entry).runInExecutor();
        }
    }
}
