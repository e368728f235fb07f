/*
 * Saves the viewer's selected bitmap as the lock photo in the app's shared preferences and
 * confirms with a long toast.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Makes the picture the viewer shows the lock screen's photo ("saveimage", Base64).
 */
class SetWallpaperClickListener implements View.OnClickListener {

	final PIPLockImageview_For_Save viewer;

	SetWallpaperClickListener(PIPLockImageview_For_Save viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onClick(View v) {
		// commit() writes before it returns, so a lock view built afterwards reads the new value.
		viewer.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
				.putString("saveimage", PIPLockActivity_Background.toBase64(ImageUtil.selectedBitmap)).commit();
		Toast.makeText(viewer, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
	}
}
