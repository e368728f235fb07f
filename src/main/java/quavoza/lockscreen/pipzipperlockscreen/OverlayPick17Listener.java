/*
 * Click handler that loads the ovr17 drawable into the editor's shared previewBitmap and puts a
 * blended picture into setEffectImage; defaultBitmap must already be set, because its size is read
 * on every click.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Blends overlay ovr17 onto baseBitmap and shows the result scaled to defaultBitmap's size.
 */
class OverlayPick17Listener implements View.OnClickListener {
	final PIPLockEdit_Frame pIPLockEdit_Frame;

	OverlayPick17Listener(PIPLockEdit_Frame pIPLockEdit_Frame) {
		this.pIPLockEdit_Frame = pIPLockEdit_Frame;
	}

	@Override
	public void onClick(View arg0) {
		pIPLockEdit_Frame.previewBitmap = BitmapFactory.decodeResource(pIPLockEdit_Frame.getResources(), R.drawable.ovr17);
		try {
			// If memory runs out, setEffectImage keeps showing its old bitmap, but previewBitmap
			// already holds ovr17 because it was assigned before the try.
			pIPLockEdit_Frame.setEffectImage.setImageBitmap(Bitmap.createScaledBitmap(PIPLockEdit_Frame.blendBitmaps(pIPLockEdit_Frame.baseBitmap, pIPLockEdit_Frame.previewBitmap, 255, 50), pIPLockEdit_Frame.defaultBitmap.getWidth(), pIPLockEdit_Frame.defaultBitmap.getHeight(), false));
		} catch (OutOfMemoryError e) {
			
		}
	}
}
