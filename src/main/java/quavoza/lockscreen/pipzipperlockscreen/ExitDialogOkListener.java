package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogOkListener implements DialogInterface.OnClickListener {

    final Activity clockActivity;
    private final AlertDialog alertDialog;

    ExitDialogOkListener(Activity clockActivity, AlertDialog alertDialog) {
        this.clockActivity = clockActivity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Leaves the screen after the user confirms going back without a color change.
        alertDialog.dismiss();
        clockActivity.finish();
    }
}
