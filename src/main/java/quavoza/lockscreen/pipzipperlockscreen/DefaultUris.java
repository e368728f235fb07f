/*
 * Picture destination the camera falls back to.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * Where the camera writes its picture when external storage is not mounted.
 */
class DefaultUris {
	/**
	 * The media store's internal images table.
	 */
	static final Uri DEFAULT_URI = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
}
