/*
 * Opens each settings activity under Robolectric and taps its rows as a user would. Each test
 * checks the stored preference and, where it applies, what the lock shown after
 * LockScreenTest.screenOff draws with it. The helpers chain: picked grants storage, opens a
 * screen, taps its gallery button and returns a picture, and saveCrop then presses save on the
 * crop dialog that appears. Permission and activity results are delivered by calling
 * onRequestPermissionsResult and receiveResult directly, while ShadowSettings and the connectivity
 * shadow set overlay access and network state.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quavoza.lockscreen.pipzipperlockscreen.Host.*;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** The settings hub and each settings screen, as far as the lock they change. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Before
	public void setUp() {
		idle();
	}

	static <T extends Activity> T open(Class<T> type) {
		// setup() runs the activity through create, start and resume, so its views are laid out
		// and clickable; idle() then runs work it posted.
		T activity = Robolectric.buildActivity(type).setup().get();
		idle();
		return activity;
	}

	static PipLockView lockAfterScreenOff() {
		LockScreenTest.screenOff("enable");
		return shownLock();
	}

	@Test
	public void hubSwitchesTheLockAndTheUnlockSound() {
		PIPLockActivity_Settings_second hub = open(PIPLockActivity_Settings_second.class);
		// The button and its row share one toggle: the button turns the lock to "enable" and the
		// row turns it back to "disable".
		hub.findViewById(R.id.btn_lock).performClick();
		assertEquals("enable", myPref().getString("enable", null));
		assertEquals(R.drawable.switch_on, backgroundRes(hub.findViewById(R.id.btn_lock)));
		hub.findViewById(R.id.rel_lock).performClick();
		assertEquals("disable", myPref().getString("enable", null));

		// Each tap flips the sound flag; it starts off, since the first tap gives true.
		hub.findViewById(R.id.btn_unlocksound).performClick();
		assertTrue(Preferences.isSoundEnabled(hub));
		hub.findViewById(R.id.btn_unlocksound).performClick();
		assertFalse(Preferences.isSoundEnabled(hub));
	}

	@Test
	public void hubRowsOpenTheirScreens() {
		PIPLockActivity_Settings_second hub = open(PIPLockActivity_Settings_second.class);
		// rows and screens are parallel arrays, so rows[i] must start screens[i];
		// getNextStartedActivity removes the intent it returns, so each step sees only its own
		// tap.
		int[] rows = { R.id.txt_passcode, R.id.txt_sound, R.id.txt_theme, R.id.txt_wallpaper, R.id.txt_photo,
				R.id.txt_clockcolor, R.id.txt_datecolor, R.id.txt_privacy, R.id.txt_frames };
		Class<?>[] screens = { PIPLockActivity_SetPassscode.class, PIPLockActivity_Sound.class,
				PIPLockActivity_Change_Theme.class, PIPLockActivity_List_Background.class,
				PIPLockActivity_Background.class, PIPLockActivity_Change_Clock_Color.class,
				PIPLockActivity_Change_Date_Color.class, PIPLockPrivacyPolicyActivity.class, PIPLockSlash.class };
		for (int i = 0; i < rows.length; i++) {
			hub.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/** Opens the passcode screen with or without overlay and phone-state access and taps the switch. */
	static PIPLockActivity_SetPassscode switchPasscodeOn(boolean overlay, boolean phoneState) {
		// The two flags choose the path the switch tap takes: overlay access is set on
		// ShadowSettings and phone state through grant.
		ShadowSettings.setCanDrawOverlays(overlay);
		if (phoneState) {
			grant(Manifest.permission.READ_PHONE_STATE);
		}
		PIPLockActivity_SetPassscode screen = open(PIPLockActivity_SetPassscode.class);
		screen.findViewById(R.id.btn_enable).performClick();
		idle();
		return screen;
	}

	@Test
	public void passcodeTurnsOnWithItsPermissionsAndShowsTheLock() {
		PIPLockActivity_SetPassscode screen = switchPasscodeOn(true, true);

		// Switching the passcode on also sets ChangePasscode and puts a lock up at once, so the
		// first PIN is chosen on the lock, as newPasscodeIsSavedWhenBothEntriesMatch drives it.
		assertTrue(myPref().getBoolean("setPasscode_Enable", false));
		assertTrue(myPref().getBoolean("ChangePasscode", false));
		assertEquals(R.drawable.switch_on, backgroundRes(screen.findViewById(R.id.btn_enable)));
		assertNotNull(shownLock());

		// Tapping the row turns the passcode off again and the button shows switch_off.
		screen.findViewById(R.id.rel_enablepasscode).performClick();
		assertFalse(myPref().getBoolean("setPasscode_Enable", true));
		assertEquals(R.drawable.switch_off, backgroundRes(screen.findViewById(R.id.btn_enable)));
	}

	@Test
	public void passcodeWithoutOverlayAccessAsksForItFirst() {
		PIPLockActivity_SetPassscode screen = switchPasscodeOn(false, true);
		// Without overlay access the tap asks for ACTION_MANAGE_OVERLAY_PERMISSION and leaves the
		// passcode off; the switch turns on only when RESULT_OK comes back with access granted.
		Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
		assertFalse(myPref().getBoolean("setPasscode_Enable", false));

		ShadowSettings.setCanDrawOverlays(true);
		shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
		assertTrue(myPref().getBoolean("setPasscode_Enable", false));
	}

	@Test
	public void passcodeDeniedPhoneStateShowsTheDialog() {
		PIPLockActivity_SetPassscode screen = switchPasscodeOn(true, false);
		// Without phone-state access the tap requests READ_PHONE_STATE, and the test then delivers
		// the answer itself with request code 1.
		assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

		screen.onRequestPermissionsResult(1, new String[] { Manifest.permission.READ_PHONE_STATE },
				new int[] { PackageManager.PERMISSION_DENIED });
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertNotNull(dialog.findViewById(R.id.btn_letdothis));
		assertFalse(myPref().getBoolean("setPasscode_Enable", false));

		// An interrupted request delivers no results: not granted either.
		dialog.dismiss();
		// The latest dialog shows again after the dismiss, so an empty result also brings the
		// dialog up and leaves the passcode off.
		screen.onRequestPermissionsResult(1, new String[0], new int[0]);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(myPref().getBoolean("setPasscode_Enable", false));
	}

	@Test
	public void passcodeChangeOnlyWhileOnAndMoreAppsNeedsTheNetwork() {
		PIPLockActivity_SetPassscode screen = open(PIPLockActivity_SetPassscode.class);
		// With the passcode off, the change row only toasts; once setPasscode_Enable is true, the
		// same row sets ChangePasscode and puts the lock up.
		screen.findViewById(R.id.rel_chnagepasscode).performClick();
		assertEquals("Please Enable Passcode than Change Passcode.", ShadowToast.getTextOfLatestToast());
		assertFalse(myPref().getBoolean("ChangePasscode", false));

		myPref().edit().putBoolean("setPasscode_Enable", true).commit();
		screen.findViewById(R.id.rel_chnagepasscode).performClick();
		idle();
		assertTrue(myPref().getBoolean("ChangePasscode", false));
		assertNotNull(shownLock());

		screen.findViewById(R.id.rel_more).performClick();
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// With a network, the "more" row opens an ACTION_VIEW whose data ends with the package
		// name; with the active network set to null it only toasts and starts nothing.
		assertTrue(store.getData().toString().endsWith(app().getPackageName()));

		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		screen.findViewById(R.id.rel_more).performClick();
		assertEquals("Opps !! Require internet connection", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void soundRowIsTickedStoredAndUsedByTheLock() {
		PIPLockActivity_Sound screen = open(PIPLockActivity_Sound.class);
		// Row 7 stores position 7, ticks btn_sound7 and clears the others; a screen opened afresh
		// reads the tick back from the stored position, and the lock plays ring_07.
		screen.findViewById(R.id.rel_sound7).performClick();

		assertEquals(7, Preferences.getSoundPosition(screen));
		assertEquals(R.drawable.tick, backgroundRes(screen.findViewById(R.id.btn_sound7)));
		assertEquals(R.drawable.trans, backgroundRes(screen.findViewById(R.id.btn_sound1)));
		assertEquals(R.drawable.tick, backgroundRes(open(PIPLockActivity_Sound.class).findViewById(R.id.btn_sound7)));
		DataSource ring = knownRing(R.raw.ring_07);
		PipLockView lock = lockAfterScreenOff();
		assertEquals(ring, shadowOf(lock.ringtonePlayer).getDataSource());
	}

	@Test
	public void secondThemeIsStoredAndTheLockShowsItsFrames() {
		// The second theme button stores index 1, counted from 0, and the lock's zip then starts
		// on image_b_1.
		open(PIPLockActivity_Change_Theme.class).findViewById(R.id.ziptheme2).performClick();
		assertEquals(1, Preferences.getZipTheme(app()));
		assertEquals(R.drawable.image_b_1, backgroundRes(lockAfterScreenOff().zipImageView));
	}

	@Test
	public void presetWallpaperReachesTheLock() {
		PIPLockActivity_List_Background screen = open(PIPLockActivity_List_Background.class);
		// An interrupted storage request delivers no results and is let be.
		screen.onRequestPermissionsResult(1, new String[0], new int[0]);
		assertNull(ShadowDialog.getLatestDialog());
		// Button wall3 gives the lock the bgback4 background.
		screen.findViewById(R.id.wall3).performClick();
		assertEquals("Change Background Successfully !!", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.bgback4, backgroundRes(lockAfterScreenOff().wallpaperLayout));
	}

	/** Saves the crop dialog that is showing, with the picture as it was framed. */
	static Dialog saveCrop() {
		Dialog crop = ShadowDialog.getLatestDialog();
		assertTrue(crop.isShowing());
		// Runs what the dialog posted when it was shown before save is pressed, and runs the work
		// save posts before returning.
		idle();
		crop.findViewById(R.id.crop_img_save).performClick();
		idle();
		return crop;
	}

	/** Opens the screen with storage access, taps its gallery button and picks the picture. */
	static <T extends Activity> T picked(Class<T> type, int galleryButton, File picture) {
		grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		T screen = open(type);
		screen.findViewById(galleryButton).performClick();
		returnPick(screen, picture);
		return screen;
	}

	@Test
	public void galleryPictureIsCroppedIntoTheLockWallpaper() throws Exception {
		picked(PIPLockActivity_List_Background.class, R.id.gallary, writeImage("wall.png", 300, 300, Color.RED, Color.RED));
		assertFalse(saveCrop().isShowing());

		// After a gallery crop mywallpaper holds 83 and the lock shows a bitmap background; the
		// picture is all red, so its middle is red whatever part the crop kept.
		assertEquals(83, myPref().getInt("mywallpaper", 0));
		Bitmap shown = ((BitmapDrawable) shownLock().wallpaperLayout.getBackground()).getBitmap();
		assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
	}

	/** One touch event with a finger at each (x, y) pair. */
	static void fingers(View v, int action, float... xy) {
		// xy holds x,y pairs, so there are xy.length / 2 pointers, with ids 0, 1 and so on in
		// argument order; an odd length drops the last value.
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now; meta state, button state, device, edge flags,
		// source and flags are all 0, and precision is 1 on both axes.
		MotionEvent e = MotionEvent.obtain(now, now, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
		v.dispatchTouchEvent(e);
		// The event goes back to the pool after dispatch, so the view must not keep it.
		e.recycle();
	}

	static float translationX(ImageView image) {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		// MTRANS_X is the matrix's horizontal translation, so comparing it before and after a move
		// measures a pan in pixels.
		return values[Matrix.MTRANS_X];
	}

	@Test
	public void cropFramesWhatTheUserDraggedIntoIt() throws Exception {
		picked(PIPLockActivity_List_Background.class, R.id.gallary, writeImage("halves.png", 400, 400, Color.RED, Color.BLUE));
		Dialog crop = ShadowDialog.getLatestDialog();
		idle();
		ImageView image = crop.findViewById(R.id.imgCrop);
		float w = image.getWidth(), h = image.getHeight(), y = h / 2;
		// A pinch about the middle whose first finger lifts first; the other then moves 2 px.
		fingers(image, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.2f);
		// The pointer index 1, shifted into the action, marks the second finger as the one going
		// down.
		fingers(image, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				w * 0.2f, h * 0.2f, w * 0.8f, h * 0.8f);
		fingers(image, MotionEvent.ACTION_MOVE, w * 0.1f, h * 0.1f, w * 0.9f, h * 0.9f);
		fingers(image, MotionEvent.ACTION_MOVE, 0, 0, w, h);
		// With no index bits the lifted pointer is index 0, so the finger at (w, h) stays down.
		fingers(image, MotionEvent.ACTION_POINTER_UP, 0, 0, w, h);
		float before = translationX(image);
		// The remaining finger moves from (w, h) to (w + 2, h), so the image must pan by exactly
		// 2; measuring from the lifted finger's (0, 0) would give a jump of about w + 2.
		fingers(image, MotionEvent.ACTION_MOVE, w + 2, h);
		assertEquals(before + 2, translationX(image), 0.01f);
		fingers(image, MotionEvent.ACTION_UP, w + 2, h);

		// A second single-finger drag from x=10 to half the width pans right by half the width
		// less 10 before saving.
		touch(image, MotionEvent.ACTION_DOWN, 10, y);
		touch(image, MotionEvent.ACTION_MOVE, image.getWidth() / 2f, y);
		touch(image, MotionEvent.ACTION_UP, image.getWidth() / 2f, y);
		saveCrop();

		// The bitmap that save produced is read from ImageUtil.currentBitmap.
		Bitmap saved = ImageUtil.currentBitmap;
		assertEquals(Color.RED, saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() / 2));
	}

	@Test
	public void lockPhotoFromTheGalleryReachesTheLock() throws Exception {
		PIPLockActivity_Background screen = picked(PIPLockActivity_Background.class, R.id.gallery,
				writeImage("photo.png", 200, 200, Color.GREEN, Color.GREEN));
		saveCrop();

		// The screen's own preview gets the bitmap, and the lock's imageShowPhoto shows green in
		// its middle.
		assertTrue(screen.selectedImage.getDrawable() instanceof BitmapDrawable);
		ImageView photo = lockAfterScreenOff().findViewById(R.id.imageShowPhoto);
		Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
		assertEquals(Color.GREEN, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
	}

	@Test
	public void lockPhotoWithStorageDeniedShowsTheDialogThatAsksAgain() {
		PIPLockActivity_Background screen = open(PIPLockActivity_Background.class);
		screen.findViewById(R.id.gallery).performClick();
		// The first request object is kept so the test can show that btn_letdothis makes a new
		// request rather than only closing the dialog.
		Object firstRequest = shadowOf(screen).getLastRequestedPermission();
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
		screen.onRequestPermissionsResult(1, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				new int[] { PackageManager.PERMISSION_DENIED });
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		dialog.findViewById(R.id.btn_letdothis).performClick();
		assertFalse(dialog.isShowing());
		assertNotSame(firstRequest, shadowOf(screen).getLastRequestedPermission());
	}

	/** Touches the palette, saves, and returns the colour the palette drew under the finger. */
	static int pickAndSave(Activity screen) {
		ColorPicker picker = screen.findViewById(R.id.colorPicker);
		// The palette is drawn into a bitmap first, so the expected colour is read from what the
		// picker actually paints at 0.4 of its width and 0.6 of its height; the DOWN touch picks
		// it and R.id.button saves it.
		float x = picker.getWidth() * 0.4f, y = picker.getHeight() * 0.6f;
		Bitmap drawn = Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888);
		picker.draw(new android.graphics.Canvas(drawn));
		int under = drawn.getPixel((int) x, (int) y);
		touch(picker, MotionEvent.ACTION_DOWN, x, y);
		screen.findViewById(R.id.button).performClick();
		return under;
	}

	static void assertNear(int expected, int actual) {
		// Each of red, green and blue may differ by at most 11 and alpha is ignored; e.g. 0xFF8040
		// against 0xFA8A3C differs by 5, 10 and 4 and passes. The failure message is the actual
		// colour in hex.
		assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 12
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 12 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
	}

	@Test
	public void clockAndDateColoursArePickedSavedAndUsedByTheLock() {
		int clock = pickAndSave(open(PIPLockActivity_Change_Clock_Color.class));
		assertNear(clock, Preferences.getTimeColor(app()));
		int date = pickAndSave(open(PIPLockActivity_Change_Date_Color.class));
		assertNear(date, Preferences.getDateColor(app()));

		PipLockView lock = lockAfterScreenOff();
		// The lock must use the stored colours exactly, with no tolerance.
		assertEquals(Preferences.getTimeColor(app()), lock.timeView.getCurrentTextColor());
		assertEquals(Preferences.getDateColor(app()), lock.dateView.getCurrentTextColor());
	}

	@Test
	public void colourScreenBackWithoutSavingAsksFirst() {
		PIPLockActivity_Change_Date_Color screen = open(PIPLockActivity_Change_Date_Color.class);
		// Back asks with an AlertDialog: the negative button closes it and keeps the screen, and
		// the positive one, reached here through imgbtnback, finishes the screen.
		screen.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to back without change color ?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(ask.isShowing());
		assertFalse(screen.isFinishing());

		screen.findViewById(R.id.imgbtnback).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void privacyPolicyOfflineShowsTheBundledPageAndBackCloses() {
		// Offline, the screen loads the bundled asset page, toasts, and keeps its progress dialog
		// up until onPageFinished; Robolectric's WebView loads nothing, so the test calls
		// onPageFinished itself.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		PIPLockPrivacyPolicyActivity screen = open(PIPLockPrivacyPolicyActivity.class);
		assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(screen.webView).getLastLoadedUrl());
		assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.progressDialog.isShowing());
		shadowOf(screen.webView).getWebViewClient().onPageFinished(screen.webView, shadowOf(screen.webView).getLastLoadedUrl());
		assertFalse(screen.progressDialog.isShowing());

		screen.backButton.performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void privacyPolicyOnlineLoadsThePolicyAddress() {
		PIPLockPrivacyPolicyActivity screen = open(PIPLockPrivacyPolicyActivity.class);
		// With Robolectric's default active network, a web address is loaded instead of the asset.
		assertTrue(shadowOf(screen.webView).getLastLoadedUrl().startsWith("http"));
	}
}
