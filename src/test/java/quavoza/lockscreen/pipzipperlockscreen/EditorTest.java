/*
 * Drives the photo editor under Robolectric. setUp fills a 160×240 cached bitmap with one known
 * colour and opens the editor on it. Each test taps tiles and buttons, then reads pixels back from
 * the shown effect drawable or from a capture of the drawing layout. Effects run off the main
 * thread, so effect() waits on the preview bitmap and the progress dialog, and colour checks go
 * through assertColor with a small per-channel tolerance. The text, save, share and lock-photo
 * tests follow dialogs, toasts, started intents and the preferences the lock screen reads.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quavoza.lockscreen.pipzipperlockscreen.Host.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The editor's effects, overlays, stickers, text, save, share and lock photo. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	/**
	 * A mid-tone photo colour is kept alongside its separate channels, so expected results can be
	 * worked out channel by channel.
	 */
	static final int PHOTO = Color.rgb(0x85, 0x63, 0x47), PHOTO_R = 0x85, PHOTO_G = 0x63, PHOTO_B = 0x47;
	PIPLockEdit_Frame editor;

	@Before
	public void setUp() {
		// This is set before the editor opens, because the assertions expect the editor to start
		// from exactly this picture.
		ImageUtil.cachedBitmap = Bitmap.createBitmap(160, 240, Bitmap.Config.ARGB_8888);
		ImageUtil.cachedBitmap.eraseColor(PHOTO);
		editor = SettingsTest.open(PIPLockEdit_Frame.class);
	}

	int shownCentre() {
		// Samples what the user sees, the bitmap of the shown effect image, at its centre.
		Bitmap shown = ((BitmapDrawable) editor.setEffectImage.getDrawable()).getBitmap();
		return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
	}

	int pictureCentre() {
		// Captures the whole drawing layout, so stickers and text drawn over the photo are counted
		// too.
		Bitmap picture = editor.captureLayout(editor.drawingLayout);
		return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
	}

	static void assertColor(int expected, int actual) {
		// Shifts 0, 8 and 16 read blue, green and red, and alpha is never compared. Each channel
		// may be off by up to 3 to absorb rounding. Example: expected 0x856347 passes against
		// 0x876045.
		for (int shift = 0; shift <= 16; shift += 8) {
			assertTrue(Integer.toHexString(expected) + " ~ " + Integer.toHexString(actual),
					Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) <= 3);
		}
	}

	void effect(int number) throws InterruptedException {
		// The old preview reference is kept to detect when the background task has replaced it.
		Bitmap before = editor.previewBitmap;
		// Tiles are numbered from 1, while effectIds is indexed from 0.
		editor.findViewById(editor.effectIds[number - 1]).performClick();
		// A new preview reference and a closed progress dialog together show that the effect's
		// result has been posted to the main thread.
		waitFor(() -> editor.previewBitmap != before && !editor.progressDialog.isShowing());
		idle();
	}

	@Test
	public void everyEffectTileChangesTheShownPictureButTheFirstLeavesItAsCaptured() throws InterruptedException {
		// Opening the effects tray also captures the picture into baseBitmap, which the last check
		// compares by identity.
		editor.effectImage.performClick();
		assertEquals(View.VISIBLE, editor.scrollView3.getVisibility());
		Bitmap captured = editor.baseBitmap;
		assertEquals(PHOTO, captured.getPixel(captured.getWidth() / 2, captured.getHeight() / 2));

		effect(15);
		// Effect 15 inverts each channel: 0x85 becomes 0x7A, 0x63 becomes 0x9C and 0x47 becomes
		// 0xB8.
		assertColor(Color.rgb(255 - PHOTO_R, 255 - PHOTO_G, 255 - PHOTO_B), shownCentre());
		for (int number = 2; number <= 31; number++) {
			effect(number);
			// sameAs compares pixels, so every tile from 2 to 31 must actually alter the picture.
			assertFalse("effect " + number, captured.sameAs(((BitmapDrawable) editor.setEffectImage.getDrawable()).getBitmap()));
		}
		effect(1);
		// Effect 1 hands back the captured bitmap itself rather than a copy, and assertSame checks
		// exactly that.
		assertSame(captured, ((BitmapDrawable) editor.setEffectImage.getDrawable()).getBitmap());
	}

	@Test
	public void brightnessAndContrastBarsChangeTheShownPicture() {
		editor.adjustImage.performClick();
		editor.brightImage.performClick();
		assertEquals(View.VISIBLE, editor.layout7.getVisibility());
		// Progress 127 is the neutral position, so 167 adds 40 to each channel; red 0x85 (133)
		// becomes 173.
		editor.brightnessSeekBar.setProgress(127 + 40);
		assertColor(Color.rgb(PHOTO_R + 40, PHOTO_G + 40, PHOTO_B + 40), shownCentre());

		editor.adjustImage.performClick();
		editor.contrastImage.performClick();
		assertEquals(View.VISIBLE, editor.layout8.getVisibility());
		// The brightened result becomes the base that contrast then works on, so the two
		// adjustments stack.
		int brightened = editor.baseBitmap.getPixel(editor.baseBitmap.getWidth() / 2, editor.baseBitmap.getHeight() / 2);
		assertColor(Color.rgb(PHOTO_R + 40, PHOTO_G + 40, PHOTO_B + 40), brightened);
		editor.contrastSeekBar.setProgress(127);
		// Progress 127 gives a factor of 191/128 ≈ 1.49. Red 173 × 1.49 ≈ 258 clamps to 255, green
		// 139 gives 207 and blue 111 gives 165, each truncated.
		double f = (127 + 64) / 128.0;
		assertColor(Color.rgb((int) Math.min(255, Color.red(brightened) * f), (int) (Color.green(brightened) * f),
				(int) (Color.blue(brightened) * f)), shownCentre());
	}

	@Test
	public void everyOverlayTileBlendsItsPictureOverTheCapture() {
		editor.overlayImage.performClick();
		assertEquals(View.VISIBLE, editor.scrollView4.getVisibility());
		// overlayViewIds and overlayIds are parallel arrays: tile i blends picture i.
		for (int i = 0; i < editor.overlayViewIds.length; i++) {
			editor.findViewById(editor.overlayViewIds[i]).performClick();
			// Only the overlay's top-left pixel is sampled to build the expected blend.
			int over = BitmapFactory.decodeResource(editor.getResources(), editor.overlayIds[i]).getPixel(0, 0);
			Bitmap shown = ((BitmapDrawable) editor.setEffectImage.getDrawable()).getBitmap();
			// The blended result keeps the capture's width rather than the overlay's.
			assertEquals(ImageUtil.cachedBitmap.getWidth(), shown.getWidth());
			// The overlay is drawn at alpha 50 of 255, about 0.196. Expected red is 0x85 × 0.804
			// plus the overlay's red × 0.196, rounded, and the same holds for each channel.
			float a = 50 / 255f;
			assertColor(Color.rgb(Math.round(PHOTO_R * (1 - a) + Color.red(over) * a), Math.round(PHOTO_G * (1 - a) + Color.green(over) * a),
					Math.round(PHOTO_B * (1 - a) + Color.blue(over) * a)), shownCentre());
		}
	}

	@Test
	public void everyStickerLandsOnThePictureAndRemoveClearsIt() {
		editor.stickerImage.performClick();
		assertEquals(View.VISIBLE, editor.scrollView5.getVisibility());
		for (int i = 0; i < editor.stickerIds.length; i++) {
			editor.findViewById(editor.stickerIds[i]).performClick();
			// Sticker i's picture is read from backgroundIds[i] at (24, 24), which is the pixel
			// expected to land on the picture's centre.
			int sticker = BitmapFactory.decodeResource(editor.getResources(), editor.backgroundIds[i]).getPixel(24, 24);
			assertColor(sticker, pictureCentre());
			// After removal the centre must be the plain photo colour again, so each sticker
			// leaves no trace before the next one is tried.
			editor.removeStickerImage.performClick();
			assertColor(PHOTO, pictureCentre());
		}
	}

	/** Opens the text dialog, picks the right-most petal's colour in the colour dialog. */
	Dialog textDialogWithRedPicked() {
		editor.textImage.performClick();
		assertEquals(View.VISIBLE, editor.layout1.getVisibility());
		editor.addTextButton.performClick();
		Dialog text = ShadowDialog.getLatestDialog();
		text.findViewById(R.id.dialog_color).performClick();
		// idle() lets the colour dialog appear before it is read.
		idle();
		AlertDialog colors = ShadowAlertDialog.getLatestAlertDialog();
		View palette = shadowOf(colors).getView();
		// r is one eighth of the palette's smaller side, and the touch lands 3/8 of that side
		// right of centre at mid-height. Example: an 800×600 palette gives r = 75 and a touch at
		// (625, 300).
		float r = Math.min(palette.getWidth(), palette.getHeight()) / 8f;
		touch(palette, MotionEvent.ACTION_DOWN, palette.getWidth() / 2f + Math.min(palette.getWidth(), palette.getHeight()) / 2f - r,
				palette.getHeight() / 2f);
		// The positive button commits the picked colour to the editor.
		colors.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return text;
	}

	@Test
	public void textInThePickedColourAndFontLandsAndRemoveTextClearsIt() {
		Dialog text = textDialogWithRedPicked();
		// Both the editor's field and the colour button's background take the picked colour.
		assertEquals(Color.RED, editor.textColor);
		assertEquals(Color.RED, ((ColorDrawable) editor.colorButton.getBackground()).getColor());

		((EditText) text.findViewById(R.id.dialog_editext1)).setText("HH");
		ListView fonts = text.findViewById(R.id.dialog_listview);
		assertEquals(editor.fontFiles.length, fonts.getAdapter().getCount());
		// Choosing a font is what applies the text; position 3 picks the fourth font file.
		fonts.performItemClick(null, 3, 3);
		idle();

		assertEquals("HH", editor.text);
		Bitmap picture = editor.captureLayout(editor.drawingLayout);
		// Counts pure red pixels along the middle row; any single one shows the text was drawn in
		// the picked colour.
		int red = 0;
		for (int x = 0; x < picture.getWidth(); x++) {
			red += picture.getPixel(x, picture.getHeight() / 2) == Color.RED ? 1 : 0;
		}
		assertTrue(red > 0);
		editor.removeTextButton.performClick();
		assertColor(PHOTO, pictureCentre());
	}

	@Test
	public void emptyTextAsksForText() {
		Dialog text = textDialogWithRedPicked();
		((ListView) text.findViewById(R.id.dialog_listview)).performItemClick(null, 0, 0);
		assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
		assertTrue(text.isShowing());
	}

	@Test
	public void saveWritesAPictureIntoTheAppsFolderAndOpensTheGallery() {
		editor.saveImage.performClick();
		// Pictures are expected in DCIM/<app name> on external storage, and one save must add
		// exactly one PNG there.
		File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/" + editor.getString(R.string.app_name));
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".png"));
		Bitmap file = BitmapFactory.decodeFile(saved[0].getPath());
		// The saved file must hold the photo at its centre, within the colour tolerance.
		assertColor(PHOTO, file.getPixel(file.getWidth() / 2, file.getHeight() / 2));
		assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
		assertEquals(PIPLockGridview_For_Save.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareOffersThePictureToAChooser() {
		editor.shareImage.performClick();
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real SEND intent under EXTRA_INTENT, and the picture travels as
		// EXTRA_STREAM.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void pictureBecomesTheLockPhoto() {
		editor.pipPhoto.performClick();
		// The lock-photo click stores 83 under mywallpaper, and the lock view shown after
		// screen-off then carries the picture.
		assertEquals(83, myPref().getInt("mywallpaper", 0));
		PipLockView lock = SettingsTest.lockAfterScreenOff();
		Bitmap photo = ((BitmapDrawable) ((android.widget.ImageView) lock.findViewById(R.id.imageShowPhoto)).getDrawable()).getBitmap();
		// This checks the exact colour rather than using assertColor: the lock photo must keep the
		// picture's pixels unchanged.
		assertEquals(PHOTO, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
	}
}
