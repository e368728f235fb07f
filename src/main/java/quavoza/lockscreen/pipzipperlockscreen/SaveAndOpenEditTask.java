/*
 * Captures the collage container into a bitmap and hands over to the editor. onPreExecute shows a
 * non-cancelable dialog, and doInBackground stores the capture of collegeFrameLayout in the static
 * ImageUtil.cachedBitmap. onPostExecute then starts PIPLockEdit_Frame, finishes the creator, and
 * dismisses the dialog.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

public class SaveAndOpenEditTask extends AsyncTask<Void, Void, Void> {
	final PIPLockCreate_Frame frame;

	int layoutIndex;

	public SaveAndOpenEditTask(PIPLockCreate_Frame frame, int layoutIndex) {
		this.frame = frame;
		this.layoutIndex = layoutIndex;
	}

	@SuppressLint({ "ClickableViewAccessibility", "CutPasteId" })
	protected Void doInBackground(Void[] params) {
		// The capture reaches other screens only through this static field; the intent built later
		// carries no extras.
		ImageUtil.cachedBitmap = PIPLockCreate_Frame.captureView(frame.collegeFrameLayout);
		return null;
	}

	@SuppressLint({"ClickableViewAccessibility", "InlinedApi"})
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		final Intent intent = new Intent(this.frame, PIPLockEdit_Frame.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		this.frame.startActivity(intent);
		this.frame.finish();
		if ((this.frame.progressDialog != null)||(this.frame.progressDialog.isShowing())){
			this.frame.progressDialog.dismiss();
		}
	}

	protected void onPreExecute() {
		super.onPreExecute();
		frame.progressDialog = new ProgressDialog(this.frame);
		frame.progressDialog.setMessage("\tLoading Effect...");
		frame.progressDialog.setIndeterminate(true);
		frame.progressDialog.setCancelable(false);
		frame.progressDialog.show();
	}

}
