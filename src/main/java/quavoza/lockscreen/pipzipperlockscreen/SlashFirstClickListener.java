/*
 * Passes a click straight to the entry activity's camera launch; the listener keeps no state of
 * its own.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

/**
 * The entry screen's camera button.
 */
class SlashFirstClickListener implements View.OnClickListener {

    final PIPLockSlash slash;

    SlashFirstClickListener(PIPLockSlash slash) {
        this.slash = slash;
    }

    @Override
    public void onClick(View v) {
        slash.launchCamera();
    }
}
