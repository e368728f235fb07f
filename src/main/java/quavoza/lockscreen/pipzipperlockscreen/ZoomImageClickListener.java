package quavoza.lockscreen.pipzipperlockscreen;

import android.content.Intent;
import android.view.View;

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
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(viewer.saveImage(viewer, ImageUtil.selectedBitmap), "image/*");
		viewer.startActivity(intent);
	}
}
