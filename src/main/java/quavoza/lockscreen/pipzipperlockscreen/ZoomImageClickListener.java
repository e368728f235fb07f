/*
 * Saves the selected bitmap through the viewer, then asks any app that can show images to display
 * the saved copy.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the viewer's picture in the system's image viewer, through the media store.
 */
class ZoomImageClickListener implements View.OnClickListener {

	final PIPLockImageview_For_Save viewer;

	ZoomImageClickListener(PIPLockImageview_For_Save viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onClick(View v) {
		Uri uri = viewer.saveImage(viewer, ImageUtil.selectedBitmap);
		// A null uri means the save failed, and then no viewer is started.
		if (uri == null) {
			Toast.makeText(viewer, "Image not saved", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "image/*");
		viewer.startActivity(intent);
	}
}
