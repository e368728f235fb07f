/*
 * Forwards every click on the attached view to the stored activity's onBackPressed, so that view
 * behaves like the system back key.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Activity;
import android.view.View;

class BackPressListener implements View.OnClickListener {
    final Activity backgroundActivity;

    BackPressListener(Activity backgroundActivity) {
        this.backgroundActivity = backgroundActivity;
    }

    @Override
    public void onClick(View v) {
        backgroundActivity.onBackPressed();
    }
}
