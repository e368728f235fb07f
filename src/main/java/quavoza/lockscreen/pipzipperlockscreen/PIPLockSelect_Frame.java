/*
 * Chooser that shows fifteen frame thumbnails, each sized to a square a quarter of the screen
 * height, and opens the frame editor for the one tapped. Every thumbnail uses this activity as its
 * click listener. onClick maps the tapped view id to a number from 1 to 15 and starts
 * PIPLockCreate_Frame with that number in the "frame_position" extra, then finishes. The back key
 * leads to PIPLockSlash instead.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PIPLockSelect_Frame extends Activity implements View.OnClickListener {

	/**
	 * frameView is a scratch reference reused by the sizing loop, while frameView1 to frameView15
	 * keep the fifteen thumbnails in position order.
	 */
	ImageView frameView, frameView1, frameView2, frameView3, frameView4,
			frameView5, frameView6, frameView7, frameView8, frameView9,
			frameView10, frameView11, frameView12, frameView13, frameView14,
			frameView15;

	/**
	 * Ids in position order, so index i holds the view for frame number i + 1; the sizing loop
	 * walks this array, so a thumbnail added to the layout must also be listed here to get sized.
	 */
	int frameIds[] = { R.id.function1, R.id.function2, R.id.function3,
			R.id.function4, R.id.function5, R.id.function6, R.id.function7,
			R.id.function8, R.id.function9, R.id.function10, R.id.function11,
			R.id.function12, R.id.function13, R.id.function14, R.id.function15 };

	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed() {

		// super.onBackPressed already asks for this activity to finish, and the intent below then
		// opens PIPLockSlash in its place.
		super.onBackPressed();
		Intent intent = new Intent(this, PIPLockSlash.class);

		// setFlags replaces any flags the intent already had, leaving only CLEAR_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.piplockselect_frame);

		// The empty catch means a missing or failing ad view never stops the thumbnails from being
		// wired.
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.loadAd(adRequest);
		} catch (Exception ex) {
		}

		// getting id from layout
		frameView1 = (ImageView) findViewById(R.id.function1);
		frameView2 = (ImageView) findViewById(R.id.function2);
		frameView3 = (ImageView) findViewById(R.id.function3);
		frameView4 = (ImageView) findViewById(R.id.function4);
		frameView5 = (ImageView) findViewById(R.id.function5);
		frameView6 = (ImageView) findViewById(R.id.function6);
		frameView7 = (ImageView) findViewById(R.id.function7);
		frameView8 = (ImageView) findViewById(R.id.function8);

		frameView9 = (ImageView) findViewById(R.id.function9);
		frameView10 = (ImageView) findViewById(R.id.function10);
		frameView11 = (ImageView) findViewById(R.id.function11);
		frameView12 = (ImageView) findViewById(R.id.function12);

		frameView13 = (ImageView) findViewById(R.id.function13);
		frameView14 = (ImageView) findViewById(R.id.function14);
		frameView15 = (ImageView) findViewById(R.id.function15);

		// click listener
		frameView1.setOnClickListener(this);
		frameView2.setOnClickListener(this);
		frameView3.setOnClickListener(this);
		frameView4.setOnClickListener(this);
		frameView5.setOnClickListener(this);
		frameView6.setOnClickListener(this);
		frameView7.setOnClickListener(this);
		frameView8.setOnClickListener(this);

		frameView9.setOnClickListener(this);
		frameView10.setOnClickListener(this);
		frameView11.setOnClickListener(this);
		frameView12.setOnClickListener(this);

		frameView13.setOnClickListener(this);
		frameView14.setOnClickListener(this);
		frameView15.setOnClickListener(this);

		// getting width and height for shapes
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;

		// Worked example: a 1920-pixel-tall display gives 480, so every thumbnail becomes 480 by
		// 480 pixels whatever the screen width; a taller display gives larger thumbnails.
		int setHeightAndWidth = height / 4;

		// give every frame the same width and height
		int length = frameIds.length;
		for (int i = 0; i < length; i++) {
			// Each view is looked up again by id instead of through the numbered fields; editing
			// the LayoutParams fields takes effect because onCreate runs before the first layout
			// pass.
			frameView = (ImageView) findViewById(frameIds[i]);
			frameView.getLayoutParams().width = setHeightAndWidth;
			frameView.getLayoutParams().height = setHeightAndWidth;
		}

	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View view) {

		// The fifteen branches differ only in the extra: the view at index n - 1 of frameIds sends
		// frame_position n, so tapping R.id.function7 sends 7; a view with any other id falls
		// through every branch and nothing happens.
		if (view.getId() == R.id.function1) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			// Numbering is 1-based, and the key and numbering here must stay in step with what
			// PIPLockCreate_Frame reads.
			intent.putExtra("frame_position", 1);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			// finish closes the chooser right after the editor has been started, so this screen
			// does not stay behind it.
			finish();
		}

		else if (view.getId() == R.id.function2) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			intent.putExtra("frame_position", 2);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}

		else if (view.getId() == R.id.function3) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			intent.putExtra("frame_position", 3);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}

		else if (view.getId() == R.id.function4) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			intent.putExtra("frame_position", 4);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}

		else if (view.getId() == R.id.function5) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			intent.putExtra("frame_position", 5);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}

		else if (view.getId() == R.id.function6) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			intent.putExtra("frame_position", 6);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}

		else if (view.getId() == R.id.function7) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			intent.putExtra("frame_position", 7);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}

		else if (view.getId() == R.id.function8) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			intent.putExtra("frame_position", 8);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}

		else if (view.getId() == R.id.function9) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			intent.putExtra("frame_position", 9);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}

		else if (view.getId() == R.id.function10) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			intent.putExtra("frame_position", 10);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}

		else if (view.getId() == R.id.function11) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			intent.putExtra("frame_position", 11);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}

		else if (view.getId() == R.id.function12) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			intent.putExtra("frame_position", 12);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}

		else if (view.getId() == R.id.function13) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			intent.putExtra("frame_position", 13);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}

		else if (view.getId() == R.id.function14) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			intent.putExtra("frame_position", 14);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		} else if (view.getId() == R.id.function15) {
			Intent intent = new Intent(this,
					PIPLockCreate_Frame.class);
			intent.putExtra("frame_position", 15);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {

		// Runs on every pause, so each departure from this screen uses the hold animation for the
		// incoming screen and fades this one out.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();

	}

}
