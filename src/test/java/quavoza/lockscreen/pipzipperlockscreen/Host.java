/*
 * Static helpers shared by the tests, playing both the user and the system around the app. They
 * reach Robolectric's shadows to run the main looper, grant permissions, register media, answer
 * activity requests and list the views added through the window manager. They also build touch
 * events and PNG files. The lock-screen helpers drive the zipper and keypad of a PipLockView found
 * among those window views.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests do as the host and the user: run the main looper, touch, read the window manager. */
final class Host {

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences myPref() {
		// This is the same preferences file the app writes, so tests can read what it stored.
		return app().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
	}

	/** Tells the host's media player about a ring, so that MediaPlayer.create can load it. */
	static DataSource knownRing(int ring) {
		DataSource source = DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + ring);
		// The ring is registered as 500 ms long and ready with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(500, 0));
		return source;
	}

	static void grant(String permission) {
		shadowOf((android.app.Application) app()).grantPermissions(permission);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds; background tasks post their results there. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Runs at most 200 rounds of 20 ms, about 4 seconds. On timeout it returns quietly, so the
		// caller's assertions report the failure.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			// The sleep gives background threads time to post, and idle() then runs what they
			// posted.
			idle();
		}
	}

	static List<View> overlays() {
		WindowManager wm = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
		// Returns the views the app added as windows, as the window manager shadow keeps them.
		return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
	}

	/** The lock view, once it is on screen. */
	static PipLockView shownLock() {
		for (View v : overlays()) {
			if (v instanceof PipLockView) {
				return (PipLockView) v;
			}
		}
		// Returns null when no lock view has been added.
		return null;
	}

	static void touch(View v, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Builds a single-pointer event at the given spot with meta state 0 and the current time;
		// it is recycled after dispatch.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Pulls the zipper from the top middle down to the bottom and lets go. */
	static void unzip(PipLockView lock) {
		// The size is taken from the wallpaper layout: y = 2 is just below the top and h − 1 is
		// the last row.
		int w = lock.wallpaperLayout.getWidth(), h = lock.wallpaperLayout.getHeight();
		touch(lock.zipImageView, MotionEvent.ACTION_DOWN, w / 2f, 2);
		touch(lock.zipImageView, MotionEvent.ACTION_MOVE, w / 2f, h - 1);
		touch(lock.zipImageView, MotionEvent.ACTION_UP, w / 2f, h - 1);
		idle();
	}

	static void press(PipLockView lock, String digits) {
		for (char c : digits.toCharArray()) {
			// Keys are matched by their label, not their field, so a digit is pressed wherever it
			// is shown; a character with no matching key presses nothing.
			for (View key : new View[] { lock.keypadButton0, lock.keypadButton1, lock.keypadButton2,
					lock.keypadButton3, lock.keypadButton4, lock.keypadButton5, lock.keypadButton6,
					lock.keypadButton7, lock.keypadButton8, lock.keypadButton9 }) {
				if (((android.widget.Button) key).getText().toString().equals(String.valueOf(c))) {
					key.performClick();
				}
			}
		}
		// One idle after all the presses lets any work they posted run.
		idle();
	}

	/** A PNG file, its left half one colour and its right half another. */
	static File writeImage(String name, int w, int h, int left, int right) throws IOException {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// The whole bitmap is erased to the right colour, then the clip limits the left fill to x
		// < w/2. For w = 300, columns 0–149 get the left colour, and an odd width gives the extra
		// column to the right.
		b.eraseColor(right);
		Canvas c = new Canvas(b);
		c.clipRect(0, 0, w / 2, h);
		c.drawColor(left);
		File f = new File(app().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			// PNG is lossless, so pixel colours survive exactly and the quality of 100 makes no
			// difference.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}

	/** Answers the activity's gallery request with the file, as the gallery app would. */
	static void returnPick(Activity activity, File picked) {
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		// Fails at once if the pending request is not a pick.
		assertEquals(Intent.ACTION_PICK, request.intent.getAction());
		// The answer carries a file uri pointing at the picked image.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		idle();
	}

	/** The drawable resource a view's background was made from. */
	static int backgroundRes(View v) {
		// Reads the drawable's shadow, which records the resource the drawable was created from.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	private Host() {
	}
}
