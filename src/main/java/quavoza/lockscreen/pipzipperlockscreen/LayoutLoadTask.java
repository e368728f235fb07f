/*
 * Loads one of several collage layouts into the create screen in three steps, each writing into
 * fields of the shared PIPLockCreate_Frame. onPreExecute shows a non-cancelable progress dialog,
 * and doInBackground only looks up the collage container and stores it in collegeFrameLayout.
 * onPostExecute, back on the UI thread, inflates the layout picked by layoutIndex into that
 * container and stores its child views on the frame. It then adds a BlurredBackgroundView built
 * from the frame's bitmap, sets a blurred copy of ImageUtil.currentBitmap as the background, and
 * dismisses the dialog. onPostExecute relies on doInBackground having already set
 * collegeFrameLayout.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class LayoutLoadTask extends AsyncTask<Void, Void, Void> {
	/**
	 * Activity whose view fields this task fills in and whose progressDialog it shows and
	 * dismisses.
	 */
	final PIPLockCreate_Frame frame;

	/**
	 * Selects the layout: 1 to 14 map to z1 to z14, 15 maps back to z1, and any other value
	 * inflates nothing.
	 */
	int layoutIndex;

	public LayoutLoadTask(PIPLockCreate_Frame frame, int layoutIndex) {
		this.frame = frame;
		this.layoutIndex = layoutIndex;
	}

	@SuppressLint({ "ClickableViewAccessibility", "CutPasteId" })
	protected Void doInBackground(Void[] params) {
		// Only the container lookup runs here; all inflation and adding of views waits for
		// onPostExecute on the UI thread.
		this.frame.collegeFrameLayout = ((RelativeLayout) this.frame
				.findViewById(R.id.main_college_frame));
		return null;
	}

	@SuppressLint("ClickableViewAccessibility")
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		try {
			// Each branch inflates with attachToRoot false and then calls addView, so the new
			// layout is attached exactly once, with layout params generated from the container.
			if (this.layoutIndex == 1) {
				frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z1, this.frame.collegeFrameLayout, false));
				// Activity.findViewById searches the whole window, so these ids are expected in
				// the layout just added; a missing blure_background or collageView1 leaves null,
				// and the calls below then throw into the catch.
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				// The holder is built from getFrameBitmap and placed inside collageView1;
				// frameHolder keeps a reference to it for later use by the frame.
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				// Background is ImageUtil.currentBitmap blurred with argument 18, wrapped in a
				// BitmapDrawable built with the frame's resources so it is scaled for the display
				// density.
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			} else if (this.layoutIndex == 2) {
				// Index 2: same five steps as index 1, with layout z2.
				this.frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z2, this.frame.collegeFrameLayout, false));
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			} else if (this.layoutIndex == 3) {
				// Index 3: same steps as index 1, with layout z3.
				this.frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z3, this.frame.collegeFrameLayout, false));
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			} else if (this.layoutIndex == 4) {
				// Index 4: same steps as index 1, with layout z4.
				this.frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z4, this.frame.collegeFrameLayout, false));
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			} else if (this.layoutIndex == 5) {
				// Index 5: same steps as index 1, with layout z5.
				this.frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z5, this.frame.collegeFrameLayout, false));
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			} else if (this.layoutIndex == 6) {
				// Index 6: same steps as index 1, with layout z6.
				this.frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z6, this.frame.collegeFrameLayout, false));
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			} else if (this.layoutIndex == 7) {
				// Index 7: same steps as index 1, with layout z7.
				this.frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z7, this.frame.collegeFrameLayout, false));
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			} else if (this.layoutIndex == 8) {
				// Index 8: same steps as index 1, with layout z8.
				this.frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z8, this.frame.collegeFrameLayout, false));
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			} else if (this.layoutIndex == 9) {
				// Index 9: same steps as index 1, with layout z9.
				this.frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z9, this.frame.collegeFrameLayout, false));
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			} else if (this.layoutIndex == 10) {
				// Index 10: same steps as index 1, with layout z10.
				this.frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z10, this.frame.collegeFrameLayout, false));
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			} else if (this.layoutIndex == 11) {
				// Index 11: same steps as index 1, with layout z11.
				this.frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z11, this.frame.collegeFrameLayout, false));
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			} else if (this.layoutIndex == 12) {
				// Index 12: same steps as index 1, with layout z12.
				this.frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z12, this.frame.collegeFrameLayout, false));
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			} else if (this.layoutIndex == 13) {
				// Index 13: same steps as index 1, with layout z13.
				this.frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z13, this.frame.collegeFrameLayout, false));
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			} else if (this.layoutIndex == 14) {
				// Index 14: same steps as index 1, with layout z14.
				this.frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z14, this.frame.collegeFrameLayout, false));
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			} else if (this.layoutIndex == 15) {
				// Index 15 inflates z1, the same layout as index 1, and then repeats its steps.
				this.frame.collegeFrameLayout.addView(this.frame.getLayoutInflater().inflate(R.layout.z1, this.frame.collegeFrameLayout, false));
				this.frame.linearLayout = ((LinearLayout) this.frame.findViewById(R.id.blure_background));
				this.frame.frameLayout = ((FrameLayout) this.frame.findViewById(R.id.color_frame));
				this.frame.relativeLayout = ((RelativeLayout) this.frame.findViewById(R.id.collageView1));
				this.frame.frameHolder = new BlurredBackgroundView(this.frame.getApplicationContext(), this.frame.getFrameBitmap());
				this.frame.relativeLayout.addView(this.frame.frameHolder);
				this.frame.linearLayout.setBackgroundDrawable(new BitmapDrawable(this.frame.getResources(), ImageUtil.blurBitmap(ImageUtil.currentBitmap, 18)));
			}
			// Reached after whichever branch ran, or directly when layoutIndex is outside 1 to 15,
			// so the dialog shown in onPreExecute is also dismissed on the normal path.
			if ((this.frame.progressDialog != null)||(this.frame.progressDialog.isShowing())){
				this.frame.progressDialog.dismiss();
			}
		} catch (Exception e) {
			// A failed step still takes the dialog down, so it does not block the screen.
			this.frame.progressDialog.dismiss();
		}
	}

	/**
	 * Runs on the UI thread before doInBackground. The dialog is non-cancelable, so only the
	 * dismiss calls in onPostExecute remove it.
	 */
	protected void onPreExecute() {
		super.onPreExecute();
		this.frame.progressDialog = new ProgressDialog(this.frame);
		this.frame.progressDialog.setMessage("\tLoading Effect...");
		this.frame.progressDialog.setIndeterminate(true);
		this.frame.progressDialog.setCancelable(false);
		this.frame.progressDialog.show();
	}

}
