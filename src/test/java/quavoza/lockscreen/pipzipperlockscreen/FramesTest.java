/*
 * Follows a photo from the entry screen's gallery and camera buttons through the crop dialog, the
 * frame list and the frame builder to the editor. Pick and camera results are answered through
 * Robolectric's shadow activity. Images come from Host.writeImage as two-coloured PNGs, and the
 * background frame build is awaited on the main looper. Pixel checks use the two colours to tell
 * where the photo sits inside the captured layout.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quavoza.lockscreen.pipzipperlockscreen.Host.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A photo picked, cropped, put in a frame, and handed to the editor. */
@RunWith(RobolectricTestRunner.class)
public class FramesTest {

	@Test
	public void galleryPhotoIsCroppedRotatedAndOpensTheFrameList() throws Exception {
		PIPLockSlash slash = SettingsTest.open(PIPLockSlash.class);
		slash.galleryButton.performClick();
		// The picked image is a 300×200 PNG, red on the left half and blue on the right;
		// returnPick answers the pending ACTION_PICK with it.
		returnPick(slash, writeImage("pick.png", 300, 200, Color.RED, Color.BLUE));
		Dialog crop = ShadowDialog.getLatestDialog();
		assertTrue(crop.isShowing());
		assertEquals(300, ImageUtil.currentBitmap.getWidth());

		// Rotating turns the working bitmap a quarter turn, swapping 300×200 to 200×300.
		crop.findViewById(R.id.crop_img_rotate).performClick();
		assertEquals(200, ImageUtil.currentBitmap.getWidth());
		assertEquals(300, ImageUtil.currentBitmap.getHeight());
		View frame = crop.findViewById(R.id.relImgCrop);
		// After the save the working bitmap is the crop frame's capture, so its size follows the
		// frame view rather than the photo.
		SettingsTest.saveCrop();

		assertEquals(frame.getWidth(), ImageUtil.currentBitmap.getWidth());
		assertEquals(frame.getHeight(), ImageUtil.currentBitmap.getHeight());
		assertEquals(PIPLockSelect_Frame.class.getName(), shadowOf(slash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cameraThatSavedNothingGivesSomethingWrong() {
		PIPLockSlash slash = SettingsTest.open(PIPLockSlash.class);
		// Both places where a temp_photo.jpg could be are cleared, so the camera result finds no
		// file.
		new File(android.os.Environment.getExternalStorageDirectory(), "temp_photo.jpg").delete();
		new File(slash.getFilesDir(), "temp_photo.jpg").delete();
		slash.cameraButton.performClick();
		Intent camera = shadowOf(slash).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The result is RESULT_OK with no data intent, which leaves the activity nothing to load.
		shadowOf(slash).receiveResult(camera, Activity.RESULT_OK, null);

		assertEquals("Somthing wrong", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void entryScreenOpensTheSavedGalleryAndBackOpensTheSettings() {
		PIPLockSlash slash = SettingsTest.open(PIPLockSlash.class);
		slash.createButton.performClick();
		assertEquals(PIPLockGridview_For_Save.class.getName(), shadowOf(slash).getNextStartedActivity().getComponent().getClassName());
		slash.onBackPressed();
		assertEquals(PIPLockActivity_Settings_second.class.getName(), shadowOf(slash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void frameTapOpensTheFrameAtThatPosition() {
		PIPLockSelect_Frame list = SettingsTest.open(PIPLockSelect_Frame.class);
		int[] at = new int[2];
		for (int id : list.frameIds) {
			list.findViewById(id).getLocationInWindow(at);
			// Every frame tile must end within the window's width, so no tile is cut off at the
			// right edge.
			assertTrue(at[0] + list.findViewById(id).getWidth() <= list.getWindow().getDecorView().getWidth());
		}
		list.frameView5.performClick();
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(PIPLockCreate_Frame.class.getName(), started.getComponent().getClassName());
		// The tapped tile's number, 5 here, travels as frame_position.
		assertEquals(5, started.getIntExtra("frame_position", 0));
		// The list finishes itself once a frame is chosen.
		assertTrue(list.isFinishing());
	}

	@Test
	public void framedPictureHasThePhotoInTheWindowOverABlurAndATapOpensTheEditor() throws Exception {
		Bitmap photo = BitmapFactory.decodeFile(writeImage("photo.png", 120, 120, Color.RED, Color.BLUE).getPath());
		ImageUtil.currentBitmap = photo;

		PIPLockCreate_Frame frame = Robolectric.buildActivity(PIPLockCreate_Frame.class,
				new Intent().putExtra("frame_position", 3)).setup().get();
		// The frame holder is made in the background, and its arrival shows the build has posted.
		waitFor(() -> frame.frameHolder != null);
		idle();
		assertSame(frame.frameHolder.getParent(), frame.relativeLayout);
		// The holder shows the working bitmap instance itself, not a copy.
		assertSame(photo, ((BitmapDrawable) frame.frameHolder.getDrawable()).getBitmap());
		Bitmap blurred = ((BitmapDrawable) frame.linearLayout.getBackground()).getBitmap();
		// (60, 60) is the red-blue boundary of the 120-pixel photo, where the blurred background
		// must mix both colours.
		int middle = blurred.getPixel(60, 60);
		assertNotEquals(Color.RED, middle);
		assertNotEquals(Color.BLUE, middle);
		assertTrue(Color.red(middle) > 0 && Color.blue(middle) > 0);

		frame.imageView.performClick();
		waitFor(() -> shadowOf(frame).peekNextStartedActivity() != null);
		assertEquals(PIPLockEdit_Frame.class.getName(), shadowOf(frame).getNextStartedActivity().getComponent().getClassName());
		Bitmap captured = ImageUtil.cachedBitmap;
		assertNotNull(captured);
		// The editor receives a capture of the whole frame layout, sized like it.
		assertEquals(frame.collegeFrameLayout.getWidth(), captured.getWidth());
		View window = frame.relativeLayout;
		int[] at = new int[2], origin = new int[2];
		window.getLocationInWindow(at);
		frame.collegeFrameLayout.getLocationInWindow(origin);
		// This is the window's position relative to the captured layout, taken at the window's
		// vertical middle.
		int x = at[0] - origin[0], y = at[1] - origin[1] + window.getHeight() / 2;
		// Two pixels inside the window's left edge the photo's red half shows, and three pixels
		// inside its right edge its blue half.
		assertEquals(Color.RED, captured.getPixel(x + 2, y));
		assertEquals(Color.BLUE, captured.getPixel(x + window.getWidth() - 3, y));

		// A layout that was never laid out is captured at the size its content asks for.
		FrameLayout loose = new FrameLayout(frame);
		loose.addView(new View(frame), new FrameLayout.LayoutParams(30, 20));
		Bitmap shot = PIPLockCreate_Frame.captureView(loose);
		assertEquals(30, shot.getWidth());
		assertEquals(20, shot.getHeight());

		// With no photo the frame cannot be built, and the loading dialog still goes.
		ImageUtil.currentBitmap = null;
		PIPLockCreate_Frame empty = Robolectric.buildActivity(PIPLockCreate_Frame.class,
				new Intent().putExtra("frame_position", 3)).setup().get();
		// waitFor never fails on its own, so the assertion after it does the checking.
		waitFor(() -> !empty.progressDialog.isShowing());
		assertFalse(empty.progressDialog.isShowing());
	}
}
