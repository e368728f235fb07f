/*
 * Binding callback for the lock service. It stores the service's binder in the static
 * PIPLockApp.manager, so callers reach the service through that field and must expect null before
 * binding and after a disconnect.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Hands the bound LockerService's binder to PIPLockApp.manager, and clears it when the service
 * goes away.
 */
class LockServiceConnection implements ServiceConnection {

    final PIPLockApp app;

    LockServiceConnection(PIPLockApp app) {
        this.app = app;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast expects the service to return a LockerBinder from onBind.
        PIPLockApp.manager = (LockerBinder) binder;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Called when the service's process dies, not on a normal unbind.
        PIPLockApp.manager = null;
    }
}
