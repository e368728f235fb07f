/*
 * Closes the dialog given at construction whenever the attached view is clicked. The stored
 * activity is left untouched.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final PIPLockActivity_Background backgroundActivity;
    private final Dialog dialog;

    DismissDialogListener(PIPLockActivity_Background backgroundActivity, Dialog dialog) {
        this.backgroundActivity = backgroundActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
