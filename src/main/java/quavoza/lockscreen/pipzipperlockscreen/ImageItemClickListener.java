/*
 * Item handler for the saved gallery grid.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a saved file opens it in the viewer, through ImageUtil.selectedBitmap and selectedPath.
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {

	final PIPLockGridview_For_Save gallery;

	ImageItemClickListener(PIPLockGridview_For_Save gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both statics are set before the viewer starts, because the viewer reads them, not intent
		// extras.
		ImageUtil.selectedPath = gallery.pathList[position];
		// Decoded at full size. An unreadable file leaves selectedBitmap null.
		ImageUtil.selectedBitmap = BitmapFactory.decodeFile(ImageUtil.selectedPath);
		gallery.startActivity(new Intent(gallery, PIPLockImageview_For_Save.class));
	}
}
