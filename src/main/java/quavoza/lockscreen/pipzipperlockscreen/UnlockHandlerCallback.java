/*
 * A handler callback that handles no message itself.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.os.Handler;
import android.os.Message;

/**
 * Callback of PipLockView.uiHandler. No message is sent to that handler, so none is handled here.
 */
class UnlockHandlerCallback implements Handler.Callback {

    final PipLockView lockView;

    UnlockHandlerCallback(PipLockView lockView) {
        this.lockView = lockView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false passes each message on to the handler's own handleMessage.
        return false;
    }
}
