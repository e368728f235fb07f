/*
 * Click handler that captures drawingLayout, records 83 as the mywallpaper choice in "MyPref", and
 * stores the capture as Base64 under saveimage, which PipLockView decodes into its photo view.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

class SaveWallpaperListener implements View.OnClickListener {
	final PIPLockEdit_Frame pIPLockEdit_Frame;

	SaveWallpaperListener(PIPLockEdit_Frame pIPLockEdit_Frame) {
		this.pIPLockEdit_Frame = pIPLockEdit_Frame;
	}

	@Override
	public void onClick(View arg0) {
		Bitmap bmp = pIPLockEdit_Frame.captureLayout(pIPLockEdit_Frame.drawingLayout);
		SharedPreferences.Editor editor = pIPLockEdit_Frame.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
		// This is committed before the null check, so mywallpaper becomes 83 even if no bitmap was
		// captured.
		editor.putInt("mywallpaper", 83);
		editor.commit();
		if (bmp != null) {
			ImageUtil.currentBitmap = bmp;
			editor.putString("saveimage", PIPLockActivity_Background.toBase64(ImageUtil.currentBitmap));
			editor.commit();

			Toast.makeText(pIPLockEdit_Frame, "Change Background Successfully !!",
					Toast.LENGTH_LONG).show();
		}

	}
}
