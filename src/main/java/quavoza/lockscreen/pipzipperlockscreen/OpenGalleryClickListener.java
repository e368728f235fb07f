/*
 * Entry screen button that starts the saved gallery on top of it.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.Intent;
import android.view.View;

/**
 * The entry screen's "my creation" button: opens the saved gallery.
 */
class OpenGalleryClickListener implements View.OnClickListener {

    final PIPLockSlash slash;

    OpenGalleryClickListener(PIPLockSlash slash) {
        this.slash = slash;
    }

    @Override
    public void onClick(View v) {
        // The entry screen stays on the back stack.
        slash.startActivity(new Intent(slash, PIPLockGridview_For_Save.class));
    }
}
