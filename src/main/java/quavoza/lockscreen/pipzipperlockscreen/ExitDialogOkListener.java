/*
 * Dialog button listener that confirms leaving: it dismisses its AlertDialog and then finishes the
 * stored activity.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogOkListener implements DialogInterface.OnClickListener {

    final Activity colorActivity;
    private final AlertDialog alertDialog;

    ExitDialogOkListener(Activity colorActivity, AlertDialog alertDialog) {
        this.colorActivity = colorActivity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before finish, so it is not left showing on an activity that is
        // closing.
        alertDialog.dismiss();
        colorActivity.finish();
    }
}
