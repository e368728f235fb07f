/*
 * Full-screen activity that lists every entry in the app's DCIM subfolder, named after the
 * app_name string, and shows them in a grid through FolderPhotoAdapter, with a banner ad above.
 * onCreate and onRestart both rebuild the listing: they resolve the folder, create it if missing,
 * read listFiles into parallel path and name arrays, and install a fresh adapter built from the
 * path array. Because of this, files saved while the screen was stopped appear on return. Taps go
 * to ImageItemClickListener, and the back key depends on ImageUtil.isRunning, which onCreate sets
 * to true.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class PIPLockGridview_For_Save extends Activity {

	/**
	 * Folder under external storage DCIM named after the app_name string; null until onCreate
	 * resolves it.
	 */
	File folderDir;
	private GridView gridView;
	/**
	 * Parallel to files and absolutePaths: index i of each array describes the same folder entry.
	 */
	private String fileNames[];
	private File files[];
	String absolutePaths[];
	/**
	 * After each rebuild this points at the same array as absolutePaths rather than a copy of it.
	 */
	String pathList[];
	FolderPhotoAdapter folderAdapter;

	/**
	 * Asks before leaving; the Yes and No buttons hand control to RestartAppClickListener and
	 * CancelDialogClickListener, each given this activity.
	 */
	private void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure want to go home ?");
		builder.setCancelable(true);
		builder.setPositiveButton("Yes", new RestartAppClickListener(this));
		builder.setNegativeButton("No", new CancelDialogClickListener(this));
		AlertDialog alert = builder.create();
		alert.show();

	}

	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed() {
		// The dialog appears only while the shared flag is true; otherwise the back press has no
		// effect, because super.onBackPressed is never called.
		if (ImageUtil.isRunning) {
			showExitDialog();

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.setContentView(R.layout.piplockgridview_for_save);

		// The catch is empty, so an ad failure never stops the rest of the screen from being
		// built.
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.loadAd(adRequest);
		} catch (Exception ex) {
		}

		// Marks this screen as running, which is what lets onBackPressed show the exit dialog.
		ImageUtil.isRunning = true;
		folderDir = null;

		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {

			folderDir = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "/DCIM/"
					+ getApplicationContext().getResources().getString(
							R.string.app_name) + "/");
			// mkdirs creates the folder and any missing parents and does nothing when it already
			// exists.
			folderDir.mkdirs();
		} else {

			Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
					.show();
			// There is no folder to list, so the screen closes.
			finish();
			return;
		}

		if (folderDir.isDirectory()) {

			files = null;
			absolutePaths = null;
			fileNames = null;

			files = folderDir.listFiles();

			// Both arrays take the listing's length, so an empty folder yields zero-length arrays
			// and an empty grid.
			absolutePaths = new String[files.length];
			fileNames = new String[files.length];

			for (int i = 0; i < files.length; i++) {
				absolutePaths[i] = files[i].getAbsolutePath();
				fileNames[i] = files[i].getName();
			}
		}

		pathList = null;
		pathList = absolutePaths;
		gridView = (GridView) findViewById(R.id.gridview_photo_folder);
		folderAdapter = null;
		// The adapter receives the path array, so grid order follows the order listFiles returned.
		folderAdapter = new FolderPhotoAdapter(this, this, absolutePaths);
		gridView.setAdapter(folderAdapter);

		gridView.setOnItemClickListener(new ImageItemClickListener(this));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {

		// The incoming screen uses the hold animation while this one fades out.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();

	}

	/**
	 * Repeats the scan from onCreate and swaps in a new adapter so the grid reflects files added
	 * or removed while stopped; unlike onCreate, a missing card only shows the toast and does not
	 * finish.
	 */
	@Override
	protected void onRestart() {

		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {

			folderDir = null;

			folderDir = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "/DCIM/"
					+ getApplicationContext().getResources().getString(
							R.string.app_name) + "/");
			folderDir.mkdirs();
		} else {

			Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
					.show();
		}

		if (folderDir.isDirectory()) {

			files = null;
			absolutePaths = null;
			fileNames = null;

			files = folderDir.listFiles();

			absolutePaths = new String[files.length];
			fileNames = new String[files.length];

			for (int i = 0; i < files.length; i++) {
				absolutePaths[i] = files[i].getAbsolutePath();
				fileNames[i] = files[i].getName();
			}
		}

		pathList = null;
		pathList = absolutePaths;
		gridView = (GridView) findViewById(R.id.gridview_photo_folder);
		folderAdapter = null;
		folderAdapter = new FolderPhotoAdapter(this, this, absolutePaths);
		gridView.setAdapter(folderAdapter);

		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

}
