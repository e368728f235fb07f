/*
 * Click handler that places one fixed background image from the editor onto the editor's sticker
 * overlay.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class BackgroundPick18Listener implements View.OnClickListener{
	/**
	 * The editor screen. Its overlay and backgroundIds are read on each click, so both must be set
	 * before the first tap.
	 */
	final PIPLockEdit_Frame frame;
	BackgroundPick18Listener(PIPLockEdit_Frame frame){
		this.frame=frame;
	}
	public void onClick(View view) {
		// Decodes backgroundIds[18] anew on every click and adds it as a new sticker.
		// backgroundIds needs at least 19 entries.
		frame.stickerOverlayView.addDrawable(frame.getApplicationContext(), new BitmapDrawable(frame.getResources(),BitmapFactory.decodeResource(frame.getResources(), frame.backgroundIds[18])));
	}

}
