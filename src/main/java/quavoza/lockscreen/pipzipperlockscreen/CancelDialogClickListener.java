/*
 * Dialog button handler that only closes the dialog, so the gallery screen stays where it was.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.DialogInterface;

/**
 * Closes the "go home" dialog and stays in the gallery.
 */
class CancelDialogClickListener implements DialogInterface.OnClickListener {

	/**
	 * The gallery screen. onClick does not read it.
	 */
	final PIPLockGridview_For_Save gallery;

	CancelDialogClickListener(PIPLockGridview_For_Save gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
