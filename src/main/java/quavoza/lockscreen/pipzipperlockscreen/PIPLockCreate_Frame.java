/*
 * Shows a frame chosen on the previous screen. onCreate reads the frame_position extra, defaulting
 * to 1, and for values 1 to 15 starts a LayoutLoadTask with this activity and that number. It then
 * attaches a CreateFrameClickListener to the image view. captureView renders any view into an
 * ARGB_8888 bitmap, getFrameBitmap returns the static ImageUtil.currentBitmap, and back returns to
 * PIPLockSelect_Frame.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class PIPLockCreate_Frame extends Activity {
	ImageView imageView;
	RelativeLayout collegeFrameLayout;
	ProgressDialog progressDialog;
	FrameLayout frameLayout;
	LinearLayout linearLayout;
	BlurredBackgroundView frameHolder;
	RelativeLayout relativeLayout;

	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent iSendback = new Intent(PIPLockCreate_Frame.this,
				PIPLockSelect_Frame.class);
		iSendback.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(iSendback);
		finish();

	}

	public void choose_frame(View view) {

	}

	@SuppressLint({ "ClickableViewAccessibility", "CutPasteId" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.piplockcreate_frame);

		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			AdView adView = ((AdView) findViewById(R.id.adView));
			adView.loadAd(adRequest);

		} catch (Exception e) {
		}

		// A missing extra falls back to 1. Example: frame_position 7 starts LayoutLoadTask(this,
		// 7), while 0 or 16 matches no branch, so no load task starts at all.
		int position = getIntent().getIntExtra("frame_position", 1);

		if (position == 1) {

			new LayoutLoadTask(this, 1).execute();

		} else if (position == 2) {
			new LayoutLoadTask(this, 2).execute();

		} else if (position == 3) {
			new LayoutLoadTask(this, 3).execute();

		} else if (position == 4) {
			new LayoutLoadTask(this, 4).execute();

		} else if (position == 5) {
			new LayoutLoadTask(this, 5).execute();

		} else if (position == 6) {
			new LayoutLoadTask(this, 6).execute();

		} else if (position == 7) {
			new LayoutLoadTask(this, 7).execute();

		} else if (position == 8) {
			new LayoutLoadTask(this, 8).execute();

		} else if (position == 9) {
			new LayoutLoadTask(this, 9).execute();

		} else if (position == 10) {
			new LayoutLoadTask(this, 10).execute();

		} else if (position == 11) {
			new LayoutLoadTask(this, 11).execute();

		} else if (position == 12) {
			new LayoutLoadTask(this, 12).execute();

		} else if (position == 13) {
			new LayoutLoadTask(this, 13).execute();

		} else if (position == 14) {
			new LayoutLoadTask(this, 14).execute();

		} else if (position == 15) {
			new LayoutLoadTask(this, 15).execute();

		}
		imageView = (ImageView) findViewById(R.id.imageView1);

		collegeFrameLayout = (RelativeLayout) findViewById(R.id.main_college_frame);

		imageView.setOnClickListener(new CreateFrameClickListener(this));
	}

	/**
	 * Returns the bitmap held in the static ImageUtil field rather than a capture of this screen,
	 * so it is whatever that field holds at the moment of the call.
	 */
	Bitmap getFrameBitmap() {
		return ImageUtil.currentBitmap;

	}

	// Draws the view into a new bitmap, measuring and laying it out first if it has no height yet
	public static Bitmap captureView(View view) {
		Bitmap screenShot = null;
		// A height of zero or less means the view has not been laid out yet. Measuring with
		// UNSPECIFIED lets it report its wanted size, and it is laid out at the origin before
		// drawing. Bitmap.createBitmap rejects a zero width or height, so a view that still
		// measures empty cannot be captured.
		if (view.getMeasuredHeight() <= 0) {
			view.measure(View.MeasureSpec.UNSPECIFIED,
					View.MeasureSpec.UNSPECIFIED);
			screenShot = Bitmap
					.createBitmap(view.getMeasuredWidth(),
							view.getMeasuredHeight(), Config.ARGB_8888);
			Canvas canvas = new Canvas(screenShot);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		} else {
			// A laid-out view is drawn at its current size. For example, a 300 by 200 view gives a
			// 300 by 200 bitmap of 240,000 bytes at 4 bytes per pixel.
			screenShot = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
					Config.ARGB_8888);
			Canvas canvas = new Canvas(screenShot);
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
			view.draw(canvas);
		}
		return screenShot;
	}

	@Override
	public void onResume() {

		super.onResume();

	}

	@Override
	public void onPause() {
		// The exit transition is set as the activity leaves the foreground: the next screen holds
		// while this one fades out.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

}
