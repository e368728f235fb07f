package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogCancelListener implements DialogInterface.OnClickListener {


    final Activity clockActivity;
    private final AlertDialog alertDialog;

    ExitDialogCancelListener(Activity clockActivity, AlertDialog dialog) {
        this.clockActivity = clockActivity;
        this.alertDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog, so the user stays on the color screen.
        alertDialog.dismiss();
    }
}
