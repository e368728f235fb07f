/*
 * Forwards every click on the attached view to openCamera on the stored
 * PIPLockActivity_Background. The clicked view itself is ignored.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

class BackgroundActionListener implements View.OnClickListener {

    final PIPLockActivity_Background backgroundActivity;

    BackgroundActionListener(PIPLockActivity_Background backgroundActivity) {
        this.backgroundActivity = backgroundActivity;
    }

    @Override
    public void onClick(View v) {
        backgroundActivity.openCamera();
    }
}
