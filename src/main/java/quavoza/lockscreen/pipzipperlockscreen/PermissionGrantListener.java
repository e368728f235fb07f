/*
 * Grant button of a permission dialog that asks the background screen to request write access to
 * external storage.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.app.ActivityCompat;
import android.view.View;

/**
 * The permission dialog's grant button: closes the dialog and asks for storage access again.
 */
class PermissionGrantListener implements View.OnClickListener {

    final PIPLockActivity_Background backgroundActivity;
    private final Dialog dialog;

    PermissionGrantListener(PIPLockActivity_Background backgroundActivity, Dialog dialog) {
        this.backgroundActivity = backgroundActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closed first, so the system permission prompt is not shown behind it.
        dialog.dismiss();
        // The answer arrives in the background screen's onRequestPermissionsResult with request
        // code 1.
        ActivityCompat.requestPermissions(backgroundActivity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
