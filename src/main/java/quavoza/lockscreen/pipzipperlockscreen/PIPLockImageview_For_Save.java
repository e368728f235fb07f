/*
 * Full-screen viewer for the picture held in ImageUtil.selectedBitmap, with a banner ad and an
 * interstitial ad. onCreate lists the app's DCIM folder into parallel path and name arrays. It
 * then wires three image buttons to DeleteImageClickListener, SetWallpaperClickListener and
 * ZoomImageClickListener, each given this activity. onRestart redraws from the shared bitmap so a
 * change made elsewhere shows on return, and the interstitial, requested at creation, is shown on
 * back only once loaded.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class PIPLockImageview_For_Save extends Activity {

	File folderDir;
	private String fileNames[];
	private File files[];
	/**
	 * Parallel to fileNames: index i of both names the same folder entry.
	 */
	String filePaths[];
	ImageView deleteImageView, zoomImageView, setPhotoView;
	ImageView mainImageView;
	/**
	 * Created in loadInterstitialAd; if that throws it stays null, and the catch in onBackPressed
	 * absorbs the resulting failure.
	 */
	private InterstitialAd interstitialAd;

	// loading ads
	private void loadInterstitialAd() {
		try {
			interstitialAd = new InterstitialAd(this);
			// Insert the Ad Unit ID
			interstitialAd.setAdUnitId(getString(R.string.full));

			AdRequest adRequest = new AdRequest.Builder().build();

			// Begin loading your interstitial.
			interstitialAd.loadAd(adRequest);

		} catch (Exception ex) {
		}
	}

	// saving image in gallery
	public Uri saveImage(Context context, Bitmap image) {

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// insertImage writes the bitmap into the device media store under the title "Title" and
		// returns its content URI as a string.
		String path = MediaStore.Images.Media.insertImage(
				context.getContentResolver(), image, "Title", null);
		// insertImage gives null when the picture could not be stored.
		return path == null ? null : Uri.parse(path);

	}

	@Override
	public void onBackPressed() {
		try {
			// The interstitial is shown only after loading has completed; navigation back proceeds
			// either way, since super.onBackPressed runs after the try.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		} catch (Exception ex) {
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		this.setContentView(R.layout.piplockfull_imageview_for_save);

		try {

			AdRequest adRequest = new AdRequest.Builder().build();
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.loadAd(adRequest);
		} catch (Exception ex) {
		}

		// loading ads
		loadInterstitialAd();

		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {

			folderDir = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "/DCIM/"
					+ getApplicationContext().getResources().getString(
							R.string.app_name) + "/");
			folderDir.mkdirs();
		} else {

			Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
					.show();
		}

		// The null check covers the no-card branch, where folderDir is never assigned.
		if (folderDir != null && folderDir.isDirectory()) {
			files = folderDir.listFiles();

			// Sized to the listing, so an empty folder gives zero-length arrays.
			filePaths = new String[files.length];
			fileNames = new String[files.length];

			for (int i = 0; i < files.length; i++) {
				filePaths[i] = files[i].getAbsolutePath();
				fileNames[i] = files[i].getName();
			}
		}

		// getting id from layout
		deleteImageView = (ImageView) findViewById(R.id.imzoom2);
		zoomImageView = (ImageView) findViewById(R.id.imzoom3);
		mainImageView = (ImageView) findViewById(R.id.imageView);
		setPhotoView = (ImageView) findViewById(R.id.SetPIPPhoto);

		// Shows whatever bitmap another screen left in the shared field; a null bitmap leaves the
		// view empty.
		mainImageView.setImageBitmap(ImageUtil.selectedBitmap);

		deleteImageView.setOnClickListener(new DeleteImageClickListener(this));
		setPhotoView.setOnClickListener(new SetWallpaperClickListener(this));
		zoomImageView.setOnClickListener(new ZoomImageClickListener(this));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {

		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();

	}

	@Override
	protected void onRestart() {

		super.onRestart();
		// Set after super so the view picks up a shared bitmap that was replaced while this screen
		// was stopped.
		mainImageView.setImageBitmap(ImageUtil.selectedBitmap);

	}

	@Override
	public void onResume() {
		super.onResume();

	}

}
