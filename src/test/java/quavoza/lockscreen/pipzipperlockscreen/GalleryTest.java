/*
 * Tests the saved-pictures grid and the single-picture viewer against two PNG files placed in the
 * app's DCIM folder before each test. The viewer reads its picture from ImageUtil's selected path
 * and bitmap, which viewerOf sets before opening it, just as a grid tap does. The checks cover
 * grid contents, the exit when storage is unmounted, the go-home dialog, delete, set as lock photo
 * and zoom.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quavoza.lockscreen.pipzipperlockscreen.Host.*;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The saved creations and their viewer. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	File first, second;

	@Before
	public void saveTwo() throws Exception {
		// Storage is marked as mounted first, because the gallery exits when it is not.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/" + app().getString(R.string.app_name));
		folder.mkdirs();
		// writeImage puts the PNG in the cache folder, and it is then copied into the folder the
		// gallery lists. Both halves share one colour, so each picture is all red or all blue.
		first = Files.copy(writeImage("a.png", 40, 40, Color.RED, Color.RED).toPath(), new File(folder, "a.png").toPath()).toFile();
		second = Files.copy(writeImage("b.png", 40, 40, Color.BLUE, Color.BLUE).toPath(), new File(folder, "b.png").toPath()).toFile();
	}

	static PIPLockImageview_For_Save viewerOf(File file) {
		// The viewer takes its picture from these statics, so they must be set before it opens.
		ImageUtil.selectedPath = file.getPath();
		ImageUtil.selectedBitmap = BitmapFactory.decodeFile(file.getPath());
		return SettingsTest.open(PIPLockImageview_For_Save.class);
	}

	@Test
	public void everySavedFileIsInTheGridAndATapOpensItInTheViewer() {
		PIPLockGridview_For_Save gallery = SettingsTest.open(PIPLockGridview_For_Save.class);
		GridView grid = gallery.findViewById(R.id.gridview_photo_folder);
		// Each saved file gives exactly one grid child.
		assertEquals(2, grid.getChildCount());
		assertTrue(((ImageView) grid.getChildAt(0)).getDrawable() instanceof BitmapDrawable);

		// The test does not assume an order in pathList, so it finds which position holds the blue
		// file.
		int blue = gallery.pathList[0].equals(second.getPath()) ? 0 : 1;
		grid.performItemClick(grid.getChildAt(blue), blue, blue);
		assertEquals(second.getPath(), ImageUtil.selectedPath);
		assertEquals(PIPLockImageview_For_Save.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
		PIPLockImageview_For_Save viewer = SettingsTest.open(PIPLockImageview_For_Save.class);
		// The viewer shows the very bitmap instance that the grid tap selected.
		assertSame(ImageUtil.selectedBitmap, ((BitmapDrawable) viewer.mainImageView.getDrawable()).getBitmap());
		assertEquals(Color.BLUE, ImageUtil.selectedBitmap.getPixel(20, 20));

		// With storage unmounted the gallery finishes at once and says so in a toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertTrue(SettingsTest.open(PIPLockGridview_For_Save.class).isFinishing());
		assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksAndYesGoesHome() {
		PIPLockGridview_For_Save gallery = SettingsTest.open(PIPLockGridview_For_Save.class);
		gallery.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to go home ?", shadowOf(ask).getMessage().toString());
		// Yes restarts the entry screen with CLEAR_TASK and ends the gallery.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();

		Intent home = shadowOf(gallery).getNextStartedActivity();
		assertEquals(PIPLockSlash.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void deleteRemovesTheShownFileAndCloses() {
		PIPLockImageview_For_Save viewer = viewerOf(first);
		viewer.deleteImageView.performClick();
		// Only the shown file is deleted; the other one stays.
		assertFalse(first.exists());
		assertTrue(second.exists());
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void setPhotoMakesItTheLockPhoto() {
		viewerOf(second).setPhotoView.performClick();
		PipLockView lock = SettingsTest.lockAfterScreenOff();
		Bitmap photo = ((BitmapDrawable) ((ImageView) lock.findViewById(R.id.imageShowPhoto)).getDrawable()).getBitmap();
		// (20, 20) is the middle of the 40×40 all-blue picture.
		assertEquals(Color.BLUE, photo.getPixel(20, 20));
	}

	@Test
	public void zoomOpensThePictureInTheSystemViewer() {
		PIPLockImageview_For_Save viewer = viewerOf(first);
		viewer.zoomImageView.performClick();
		Intent view = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The picture reaches the system viewer as a content uri, not a file uri.
		assertEquals(ContentResolver.SCHEME_CONTENT, view.getData().getScheme());
		assertEquals("image/*", view.getType());
	}
}
