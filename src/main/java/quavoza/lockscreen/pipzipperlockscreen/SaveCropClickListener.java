/*
 * Handles a click on the crop dialog's save button: it turns the crop frame into the working
 * bitmap, closes the dialog and starts the frame list from the entry activity.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The entry screen's crop save: what the crop frame shows becomes ImageUtil.currentBitmap, and
 * the frame list opens.
 */
class SaveCropClickListener implements View.OnClickListener {

    final PIPLockSlash slash;
    private final RelativeLayout cropFrame;
    private final Dialog dialog;

    SaveCropClickListener(PIPLockSlash slash, RelativeLayout cropFrame, Dialog dialog) {
        this.slash = slash;
        this.cropFrame = cropFrame;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The capture has the frame's on-screen size, so the pan and zoom the user set inside the
        // frame are what is kept; the crop test checks width and height against the frame view.
        ImageUtil.currentBitmap = PIPLockSlash.captureView(cropFrame);
        dialog.dismiss();
        slash.startActivity(new Intent(slash, PIPLockSelect_Frame.class));
    }
}
