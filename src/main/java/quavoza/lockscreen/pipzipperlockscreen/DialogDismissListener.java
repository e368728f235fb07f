/*
 * Listener for a dialog button whose click handler does nothing for any button id; the owner
 * reference is only stored.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final PIPLockEdit_Frame owner;
    DialogDismissListener(PIPLockEdit_Frame owner) { this.owner = owner; }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // empty
    }
}
