/*
 * Gallery viewer button that removes the shown creation from storage.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

import java.io.File;

/**
 * Deletes the file the viewer shows and closes the viewer.
 */
class DeleteImageClickListener implements View.OnClickListener {

	final PIPLockImageview_For_Save viewer;

	DeleteImageClickListener(PIPLockImageview_For_Save viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onClick(View v) {
		// The path is the one ImageItemClickListener stored before it opened the viewer.
		new File(ImageUtil.selectedPath).delete();
		viewer.finish();
	}
}
