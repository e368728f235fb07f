/*
 * Passes a click straight to the entry activity's image picking; the listener keeps no state of
 * its own.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

/**
 * The entry screen's gallery button.
 */
class SlashSecondClickListener implements View.OnClickListener {

    final PIPLockSlash slash;

    SlashSecondClickListener(PIPLockSlash slash) {
        this.slash = slash;
    }

    @Override
    public void onClick(View v) {
        slash.pickImage();
    }
}
