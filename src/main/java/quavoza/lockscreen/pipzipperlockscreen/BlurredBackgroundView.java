/*
 * An ImageView that is set up entirely in its constructor and shows one given bitmap filling its
 * parent.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The photo inside a frame's window: the given bitmap, cropped to fill the window it is added to.
 */
class BlurredBackgroundView extends ImageView {

	BlurredBackgroundView(Context context, Bitmap bitmap) {
		super(context);
		// Both sides match the parent, so the view covers the whole window it is added to.
		setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// CENTER_CROP scales evenly until both sides cover the view. A 400x300 bitmap in a 300x300
		// window stays 400x300 and loses 50 pixels on each side.
		setScaleType(ScaleType.CENTER_CROP);
		setImageBitmap(bitmap);
	}
}
