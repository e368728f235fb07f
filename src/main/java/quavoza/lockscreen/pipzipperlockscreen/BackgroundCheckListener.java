/*
 * On click, calls openGallery on the stored PIPLockActivity_Background only when its
 * hasStoragePermission returns true. Otherwise the click has no effect here.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

class BackgroundCheckListener implements View.OnClickListener {
    final PIPLockActivity_Background backgroundActivity;

    BackgroundCheckListener(PIPLockActivity_Background backgroundActivity) {
        this.backgroundActivity = backgroundActivity;
    }

    @Override
    public void onClick(View v) {
        if (backgroundActivity.hasStoragePermission()) {
            backgroundActivity.openGallery();
        }
    }
}
