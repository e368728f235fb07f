/*
 * Confirm button of the gallery's exit dialog.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * "Go home": the entry screen in a new, cleared task.
 */
class RestartAppClickListener implements DialogInterface.OnClickListener {

	final PIPLockGridview_For_Save gallery;

	RestartAppClickListener(PIPLockGridview_For_Save gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(gallery, PIPLockSlash.class);
		// CLEAR_TASK with NEW_TASK removes every screen in the task, so Back from the entry screen
		// does not return here.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		gallery.startActivity(intent);
		// Finishes the gallery so it is not left behind.
		gallery.finish();
	}
}
