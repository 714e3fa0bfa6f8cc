/*
 * Adapts a RemoteService to EnabledChecker; a RemoteException prints its stack trace and is
 * reported as disabled, returning false.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallWrapper implements EnabledChecker {
    public final RemoteService remote;

    public RemoteCallWrapper(RemoteService remoteService) {
        this.remote=remoteService;
    }

    @Override
    public boolean isEnabled() {
        try {
            return remote.isEnabled();
        } catch ( RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }
}
