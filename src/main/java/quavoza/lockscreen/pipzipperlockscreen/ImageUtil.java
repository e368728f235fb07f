/*
 * Static holder that carries bitmaps, paths and settings from one screen to the next: a screen
 * writes a field before starting the next one, and that screen reads it. It also decodes Base64
 * picture strings, blurs bitmaps with a repeated box blur over rows and columns, and checks
 * whether a network is connected.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

/**
 * State the screens hand to each other, and the image and network helpers they share.
 */
public class ImageUtil {

	/** The picture being cropped, framed or shown as the lock's wallpaper. */
	public static Bitmap currentBitmap;
	/** The framed picture the editor starts from. */
	public static Bitmap cachedBitmap;
	/** The saved creation shown in the viewer; its file is selectedPath. */
	public static Bitmap selectedBitmap;
	/** The viewer's file, or the first passcode entry while it waits for its confirmation. */
	public static String selectedPath;

	/** True while a new passcode waits for its confirmation. */
	public static boolean newPinPending;
	/** The unlock sound setting, copied when the lock view attaches. */
	public static boolean soundEnabled;
	/** The vibrate setting, copied when the lock view attaches. */
	public static boolean vibrateEnabled;
	/** The passcode setting as the passcode screen last read it. */
	public static boolean passcodeEnabled;
	/**
	 * Set when the saved gallery opens and cleared only by PIPLockSlash.onCreate, so it stays set
	 * after the gallery is left. The gallery offers its exit dialog only while it is set.
	 */
	public static boolean isRunning;

	/** Store page address; the package name is appended. */
	public static String shareUrl = "market://details?id=";

	/** Reverses PIPLockActivity_Background.toBase64. */
	public static Bitmap decodeBase64Bitmap(String input) {
		// Malformed Base64 throws IllegalArgumentException. Bytes that are not a picture make
		// decodeByteArray return null.
		byte[] bytes = Base64.decode(input, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/** A new bitmap: a box blur of the given radius run twice over the rows and the columns. */
	public static Bitmap blurBitmap(Bitmap source, int radius) {
		int w = source.getWidth(), h = source.getHeight();
		int[] pixels = new int[w * h];
		source.getPixels(pixels, 0, w, 0, 0, w, h);
		// Repeating a box blur brings its falloff closer to a Gaussian. Radius 0 leaves every
		// pixel as it was.
		for (int pass = 0; pass < 2; pass++) {
			// Rows: each line is w long, its pixels step by 1, and lines start w apart.
			pixels = boxBlur(pixels, w, h, radius, 1, w);
			// Columns: each line is h long, its pixels step by w, and lines start 1 apart.
			pixels = boxBlur(pixels, h, w, radius, w, 1);
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	/** Averages each pixel with its neighbours along lines of the given length, clamped at the ends. */
	private static int[] boxBlur(int[] in, int length, int lines, int radius, int step, int lineStep) {
		// A new array, because averaging in place would feed already blurred pixels into their
		// neighbours.
		int[] out = new int[in.length];
		for (int line = 0; line < lines; line++) {
			int start = line * lineStep;
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// The window is cut at the ends, so n shrinks there. With radius 2, pixel 0
				// averages pixels 0..2 (n = 3), while a middle pixel averages five.
				for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
					int p = in[start + k * step];
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
				}
				// Integer division truncates, so a sum of 10 over n = 3 gives 3. Alpha is averaged
				// too, which softens the edges of transparent areas.
				out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
			}
		}
		return out;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, hence the null
		// check.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
