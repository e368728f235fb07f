package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

class BackPressListener implements View.OnClickListener {
    final PIPLockActivity_Background backgroundActivity;

    BackPressListener(PIPLockActivity_Background backgroundActivity) {
        this.backgroundActivity = backgroundActivity;
    }

    @Override
    public void onClick(View v) {
        // Gives this button the same handling as the system back key.
        backgroundActivity.onBackPressed();
    }
}
