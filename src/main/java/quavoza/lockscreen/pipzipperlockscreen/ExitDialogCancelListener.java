/*
 * Dialog button listener that only dismisses the AlertDialog given to its constructor and leaves
 * the activity open. Both onClick arguments are ignored.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogCancelListener implements DialogInterface.OnClickListener {


    final Activity colorActivity;
    private final AlertDialog alertDialog;

    ExitDialogCancelListener(Activity colorActivity, AlertDialog dialog) {
        this.colorActivity = colorActivity;
        this.alertDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        alertDialog.dismiss();
    }
}
