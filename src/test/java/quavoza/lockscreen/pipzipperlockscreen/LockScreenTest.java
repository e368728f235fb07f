/*
 * Drives the lock screen end to end under Robolectric: preference writes and broadcasts go in
 * through the application, and the tests read back what the shown PipLockView displays, plays,
 * vibrates and stores. screenOff and unzippedToThePinPad are the shared entry points, and
 * SettingsTest reuses screenOff too. Each writes its preferences with commit, sends
 * ACTION_SCREEN_OFF and calls idle() before any assertion, so every test starts with a lock
 * already on screen. Static state is shared between tests (ImageUtil.newPinPending,
 * TestPIPLockApp.service, PipLockView.secondPartLayout), which is why setUp clears the flag first.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quavoza.lockscreen.pipzipperlockscreen.Host.*;

import android.content.Intent;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The service, the overlay, the zipper, the PIN and the call receiver. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	@Before
	public void setUp() {
		// Cleared before each test so that a value left by an earlier test cannot carry over into
		// this one.
		ImageUtil.newPinPending = false;
		idle();
	}

	/**
	 * The value is committed before the broadcast goes out, so the receiver reads the new setting;
	 * "disable" must leave no overlay at all.
	 */
	static void screenOff(String enable) {
		myPref().edit().putString("enable", enable).commit();
		app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
	}

	@Test
	public void appStartHandsTheServiceToTheAppAndItsStaticsReachIt() {
		// The manager has to hold the very instance that TestPIPLockApp.onCreate built, which
		// proves that the bindService hand-off reached PIPLockApp.
		assertSame(TestPIPLockApp.service, PIPLockApp.manager.getService());
		PIPLockApp.showLockView();
		idle();
		assertNotNull(shownLock());
		// No idle() is called between hiding and checking, so hideLockView must take the overlay
		// off at once.
		PIPLockApp.hideLockView();
		assertTrue(overlays().isEmpty());

		// A service that is destroyed takes its lock off the screen.
		PIPLockApp.showLockView();
		TestPIPLockApp.service.onDestroy();
		assertTrue(overlays().isEmpty());
	}

	@Test
	public void screenOffShowsTheLockOnlyWhileItIsOn() {
		screenOff("disable");
		assertTrue(overlays().isEmpty());

		// Settings changed and time gone by since the service made the view show before any touch.
		myPref().edit().putInt("mywallpaper", R.drawable.bgback7).commit();
		Preferences.setTimeColor(app(), Color.RED);
		Preferences.setDateColor(app(), Color.BLUE);
		// Twenty-five hours and one minute is more than a day, so both the date and the minute
		// change; the texts then match gettime() and getdate() only if showing the view refreshes
		// them.
		ShadowSystemClock.advanceBy(Duration.ofHours(25).plusMinutes(1));
		screenOff("enable");
		PipLockView lock = shownLock();
		assertNotNull(lock);
		// Two two-digit groups, e.g. "09:05"; a single-digit hour such as "9:05" would fail.
		assertTrue(lock.timeView.getText().toString().matches("\\d\\d:\\d\\d"));
		assertEquals(lock.gettime(), lock.timeView.getText().toString());
		assertEquals(lock.getdate(), lock.dateView.getText().toString());
		assertEquals(R.drawable.bgback7, backgroundRes(lock.wallpaperLayout));
		assertEquals(Color.RED, lock.timeView.getCurrentTextColor());
		assertEquals(Color.BLUE, lock.dateView.getCurrentTextColor());
		assertEquals(View.VISIBLE, lock.zipImageView.getVisibility());
	}

	@Test
	public void zipPulledToTheBottomUnlocksAndPlaysTheChosenRing() {
		DataSource ring = knownRing(R.raw.ring_03);
		Preferences.setSoundEnabled(app(), true);
		Preferences.setSoundPosition(app(), 3);
		screenOff("enable");
		PipLockView lock = shownLock();

		// All positions are fractions of the wallpaper layout's size, so the test does not depend
		// on the screen size Robolectric gives; a DOWN at y=2 in the horizontal middle is where a
		// drag has to begin.
		int w = lock.wallpaperLayout.getWidth(), h = lock.wallpaperLayout.getHeight();
		touch(lock.zipImageView, MotionEvent.ACTION_DOWN, w / 2f, 2);
		touch(lock.zipImageView, MotionEvent.ACTION_MOVE, w / 2f, h / 2f);
		// At half the height the zip shows index 5 of the first row of zipImageIds, the row for
		// theme 0.
		assertEquals(PipLockView.zipImageIds[0][5], backgroundRes(lock.zipImageView));
		// h - 1 is the last row of pixels inside the layout, so the finger reaches the bottom
		// without leaving the view.
		touch(lock.zipImageView, MotionEvent.ACTION_MOVE, w / 2f, h - 1);
		touch(lock.zipImageView, MotionEvent.ACTION_UP, w / 2f, h - 1);
		// The unlock and the sound are checked only after idle(), so either may be posted rather
		// than done at once.
		idle();

		assertTrue(overlays().isEmpty());
		assertTrue(lock.ringtonePlayer.isPlaying());
		// With sound position 3 the player's data source must be ring_03, the DataSource obtained
		// before the screen-off.
		assertEquals(ring, shadowOf(lock.ringtonePlayer).getDataSource());
	}

	@Test
	public void zipLetGoHalfwaySnapsBackAndStaysLocked() {
		screenOff("enable");
		PipLockView lock = shownLock();
		int w = lock.wallpaperLayout.getWidth(), h = lock.wallpaperLayout.getHeight();
		touch(lock.zipImageView, MotionEvent.ACTION_DOWN, w / 2f, 2);
		touch(lock.zipImageView, MotionEvent.ACTION_MOVE, w / 2f, h / 2f);
		touch(lock.zipImageView, MotionEvent.ACTION_UP, w / 2f, h / 2f);

		assertSame(lock, shownLock());
		// Let go at half the height, the zip is back on frame 0 right away, without any idle().
		assertEquals(PipLockView.zipImageIds[0][0], backgroundRes(lock.zipImageView));
	}

	@Test
	public void zipTouchedOutsideTheTopMiddleDoesNotStartTheDrag() {
		screenOff("enable");
		PipLockView lock = shownLock();
		int w = lock.wallpaperLayout.getWidth(), h = lock.wallpaperLayout.getHeight();
		// x=2 is at the left edge, so this DOWN does not grab the zip; even a MOVE to the bottom
		// then leaves the same lock showing.
		touch(lock.zipImageView, MotionEvent.ACTION_DOWN, 2, 2);
		touch(lock.zipImageView, MotionEvent.ACTION_MOVE, 2, h - 1);
		touch(lock.zipImageView, MotionEvent.ACTION_UP, 2, h - 1);

		assertSame(lock, shownLock());
	}

	/**
	 * With the passcode on, unzipping does not unlock: it hides secondPartLayout and keeps the
	 * same view on screen for PIN entry.
	 */
	static PipLockView unzippedToThePinPad(String pin) {
		myPref().edit().putBoolean("setPasscode_Enable", true).putString("userpinnns", pin).commit();
		screenOff("enable");
		PipLockView lock = shownLock();
		unzip(lock);
		assertEquals(View.GONE, PipLockView.secondPartLayout.getVisibility());
		assertSame(lock, shownLock());
		return lock;
	}

	@Test
	public void rightPinUnlocks() {
		PipLockView lock = unzippedToThePinPad("2580");
		press(lock, "2580");
		assertTrue(overlays().isEmpty());
	}

	@Test
	public void wrongPinShakesBlocksTheKeysThenClears() throws InterruptedException {
		PipLockView lock = unzippedToThePinPad("2580");
		press(lock, "1111");

		assertSame(lock, shownLock());
		// A wrong four-digit PIN vibrates for 500 ms.
		assertEquals(500, shadowOf(lock.getContext().getSystemService(android.os.Vibrator.class)).getMilliseconds());
		// Keys pressed while keysBlocked is set are ignored, so "2" leaves enteredPin at "1111".
		press(lock, "2");
		assertEquals("1111", lock.enteredPin);

		// waitFor returns once keysBlocked clears; by then the entry is empty, so the right PIN
		// typed afresh unlocks.
		waitFor(() -> !lock.keysBlocked);
		assertEquals("", lock.enteredPin);
		press(lock, "2580");
		assertTrue(overlays().isEmpty());
	}

	@Test
	public void deleteKeyDropsTheLastDigitAndEmptiesItsBox() {
		PipLockView lock = unzippedToThePinPad("2580");
		press(lock, "25");
		lock.deleteButton.performClick();

		assertEquals("2", lock.enteredPin);
		// Box 0 keeps the filled drawable and box 1 goes back to the empty one, so the boxes
		// follow the length of enteredPin.
		assertEquals(R.drawable.feelpass, backgroundRes(lock.pinBox0));
		assertEquals(R.drawable.openpass, backgroundRes(lock.pinBox1));
		press(lock, "580");
		assertTrue(overlays().isEmpty());
	}

	@Test
	public void newPasscodeIsSavedWhenBothEntriesMatch() {
		// ChangePasscode makes the pad ask for a new code twice instead of checking the stored
		// one; the label texts are compared exactly.
		myPref().edit().putBoolean("ChangePasscode", true).commit();
		PipLockView lock = unzippedToThePinPad("1234");
		assertEquals("Choose Passode", lock.enterPasswordLabel.getText().toString());

		press(lock, "4321");
		assertEquals("Conform Passode", lock.enterPasswordLabel.getText().toString());
		press(lock, "4321");

		// Two matching entries replace the stored PIN, clear ChangePasscode, toast and remove the
		// lock.
		assertEquals("4321", myPref().getString("userpinnns", null));
		assertFalse(myPref().getBoolean("ChangePasscode", true));
		assertEquals("Change Successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(overlays().isEmpty());
	}

	@Test
	public void newPasscodeEntriesThatDifferAreAskedAgain() {
		myPref().edit().putBoolean("ChangePasscode", true).commit();
		PipLockView lock = unzippedToThePinPad("1234");
		press(lock, "4321");
		// A second entry that differs goes back to the "Choose" step and keeps the old "1234".
		press(lock, "9999");

		assertEquals("Please Try Again", ShadowToast.getTextOfLatestToast());
		assertEquals("Choose Passode", lock.enterPasswordLabel.getText().toString());
		assertEquals("1234", myPref().getString("userpinnns", null));
		assertSame(lock, shownLock());
	}

	@Test
	public void ringingHidesTheLockAndIdleShowsItAgain() {
		screenOff("enable");
		// With EXTRA_STATE set to RINGING there must be no lock; IDLE afterwards shows one again
		// without a new screen-off.
		Intent ringing = new Intent("android.intent.action.PHONE_STATE").putExtra(TelephonyManager.EXTRA_STATE,
				TelephonyManager.EXTRA_STATE_RINGING);
		app().sendBroadcast(ringing);
		idle();
		assertNull(shownLock());

		app().sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra(TelephonyManager.EXTRA_STATE,
				TelephonyManager.EXTRA_STATE_IDLE));
		idle();
		assertNotNull(shownLock());
	}
}
