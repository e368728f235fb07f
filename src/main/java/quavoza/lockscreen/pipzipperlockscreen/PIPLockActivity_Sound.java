/*
 * Lets the user pick one of ten sounds for the lock screen. onCreate inflates the list, gives the
 * title and the ten labels one font, and sends every row and tick button to the single onClick
 * handler. The choice is kept as a position from 1 to 10 through Preferences. The screen shows it
 * by giving the matching button the tick drawable and every other button the transparent one.
 * onCreate reads the saved position to draw the first tick, and onClick writes the new position
 * before redrawing, so reopening the screen shows the last choice.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

/**
 * The activity is its own click listener, so a single switch on view ids in onClick handles the
 * rows, the tick buttons and the header buttons.
 */
public class PIPLockActivity_Sound extends Activity implements
		View.OnClickListener {

	/**
	 * Header image buttons found in onCreate; the back one closes this screen from onClick.
	 */
	private ImageButton backButton, favButton;
	/**
	 * The title plus ten sound labels, numbered to match the rows and buttons; all eleven get the
	 * same typeface in onCreate.
	 */
	private TextView titleText, soundText1, soundText2, soundText3,
			soundText4, soundText5, soundText6, soundText7, soundText8,
			soundText9, soundText10;

	/**
	 * Ten row containers, one per sound. Tapping a row has the same effect as tapping its tick
	 * button, because both ids share one case in onClick.
	 */
	private RelativeLayout soundLayout1, soundLayout2, soundLayout3,
			soundLayout4, soundLayout5, soundLayout6, soundLayout7,
			soundLayout8, soundLayout9, soundLayout10;

	/**
	 * Font loaded once in onCreate and shared by every text view on the screen, so the asset is
	 * read a single time per activity instance.
	 */
	Typeface typeface;
	/**
	 * Ten buttons whose backgrounds show the selection: the chosen one carries R.drawable.tick and
	 * the other nine R.drawable.trans. Every update sets all ten, so at most one tick is visible
	 * afterwards.
	 */
	private Button soundButton1, soundButton2, soundButton3, soundButton4,
			soundButton5, soundButton6, soundButton7, soundButton8,
			soundButton9, soundButton10;

	/**
	 * Builds the screen in a fixed order. The layout comes first because every findViewById below
	 * depends on it; then the ad, the fonts, the view lookups and the listeners; last, the tick
	 * that matches the saved position.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This activity fades in while the screen underneath plays R.anim.hold, so the list
		// appears over an unchanged background.
		overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		setContentView(R.layout.piplocksetsound);
		// Any exception from building the request, finding the AdView or loading it is swallowed,
		// so a failed or absent banner never stops the screen from opening. A layout without the
		// adView id would give a null here, and the resulting NullPointerException is caught too.
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			AdView adView = ((AdView) findViewById(R.id.adView));
			adView.loadAd(adRequest);

		} catch (Exception e) {
		}

		// Created before any setTypeface call below; all of them reuse this one instance rather
		// than loading the asset again.
		typeface = Typeface.createFromAsset(getAssets(), "montereyflf.ttf");

		favButton = (ImageButton) findViewById(R.id.imgbtnfav);

		backButton = (ImageButton) findViewById(R.id.imgbtnback);

		titleText = (TextView) findViewById(R.id.txt_title);

		// The labels map one to one onto the ids textsound1 to textsound10, in the same order as
		// the sound positions.
		soundText1 = (TextView) findViewById(R.id.textsound1);
		soundText2 = (TextView) findViewById(R.id.textsound2);
		soundText3 = (TextView) findViewById(R.id.textsound3);
		soundText4 = (TextView) findViewById(R.id.textsound4);

		soundText5 = (TextView) findViewById(R.id.textsound5);
		soundText6 = (TextView) findViewById(R.id.textsound6);
		soundText7 = (TextView) findViewById(R.id.textsound7);

		soundText8 = (TextView) findViewById(R.id.textsound8);
		soundText9 = (TextView) findViewById(R.id.textsound9);
		soundText10 = (TextView) findViewById(R.id.textsound10);

		// The title and all ten labels share the one typeface. A new label added to the layout
		// needs its own lookup above and its own setTypeface here, or it keeps the default font.
		titleText.setTypeface(typeface);
		soundText1.setTypeface(typeface);
		soundText2.setTypeface(typeface);
		soundText3.setTypeface(typeface);
		soundText4.setTypeface(typeface);
		soundText5.setTypeface(typeface);
		soundText6.setTypeface(typeface);
		soundText7.setTypeface(typeface);
		soundText8.setTypeface(typeface);
		soundText9.setTypeface(typeface);
		soundText10.setTypeface(typeface);

		// Row containers rel_sound1 to rel_sound10; each is made clickable below so that the whole
		// row selects its sound, not only the small button.
		soundLayout1 = (RelativeLayout) findViewById(R.id.rel_sound1);
		soundLayout2 = (RelativeLayout) findViewById(R.id.rel_sound2);
		soundLayout3 = (RelativeLayout) findViewById(R.id.rel_sound3);
		soundLayout4 = (RelativeLayout) findViewById(R.id.rel_sound4);

		soundLayout5 = (RelativeLayout) findViewById(R.id.rel_sound5);
		soundLayout6 = (RelativeLayout) findViewById(R.id.rel_sound6);
		soundLayout7 = (RelativeLayout) findViewById(R.id.rel_sound7);
		soundLayout8 = (RelativeLayout) findViewById(R.id.rel_sound8);
		soundLayout9 = (RelativeLayout) findViewById(R.id.rel_sound9);
		soundLayout10 = (RelativeLayout) findViewById(R.id.rel_sound10);

		// Tick buttons btn_sound1 to btn_sound10; their backgrounds are the only visible record of
		// the current choice on this screen.
		soundButton1 = (Button) findViewById(R.id.btn_sound1);
		soundButton2 = (Button) findViewById(R.id.btn_sound2);
		soundButton3 = (Button) findViewById(R.id.btn_sound3);
		soundButton4 = (Button) findViewById(R.id.btn_sound4);

		soundButton5 = (Button) findViewById(R.id.btn_sound5);
		soundButton6 = (Button) findViewById(R.id.btn_sound6);
		soundButton7 = (Button) findViewById(R.id.btn_sound7);
		soundButton8 = (Button) findViewById(R.id.btn_sound8);
		soundButton9 = (Button) findViewById(R.id.btn_sound9);
		soundButton10 = (Button) findViewById(R.id.btn_sound10);

		// Registers all 22 views (two header buttons, ten rows, ten tick buttons) on this
		// activity, which sends every tap into onClick. A view left out here would ignore taps
		// even though onClick has a case for its id.
		backButton.setOnClickListener(this);
		favButton.setOnClickListener(this);
		soundLayout1.setOnClickListener(this);
		soundLayout2.setOnClickListener(this);
		soundLayout3.setOnClickListener(this);
		soundLayout4.setOnClickListener(this);
		soundLayout5.setOnClickListener(this);
		soundLayout6.setOnClickListener(this);
		soundLayout7.setOnClickListener(this);
		soundLayout8.setOnClickListener(this);
		soundLayout9.setOnClickListener(this);
		soundLayout10.setOnClickListener(this);
		soundButton1.setOnClickListener(this);
		soundButton2.setOnClickListener(this);
		soundButton3.setOnClickListener(this);
		soundButton4.setOnClickListener(this);
		soundButton5.setOnClickListener(this);
		soundButton6.setOnClickListener(this);
		soundButton7.setOnClickListener(this);
		soundButton8.setOnClickListener(this);
		soundButton9.setOnClickListener(this);
		soundButton10.setOnClickListener(this);
		// Reads back the position that onClick stores, which is a number from 1 to 10 whenever it
		// was set from this screen.
		int soundPos = Preferences.getSoundPosition(getApplicationContext());

		// Picks the one button to tick from the saved value. The branches are not in numeric
		// order, with 10 tested third, but each tests a different value, so the order has no
		// effect. Example: a saved 4 gives button 4 the tick and buttons 1 to 3 and 5 to 10 the
		// transparent drawable. For a value outside 1 to 10 no branch runs, and every button keeps
		// the background set in the layout.
		if (soundPos == 1) {
			soundButton1.setBackgroundResource(R.drawable.tick);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (soundPos == 2) {
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.tick);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (soundPos == 10) {
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.tick);

		} else if (soundPos == 3) {
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.tick);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);
		} else if (soundPos == 4) {
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.tick);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (soundPos == 5) {
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.tick);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (soundPos == 6) {
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.tick);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (soundPos == 7) {
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.tick);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (soundPos == 8) {
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.tick);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

		} else if (soundPos == 9) {
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.tick);
			soundButton10.setBackgroundResource(R.drawable.trans);

		}
	}

	/**
	 * Dispatches on the id of the tapped view. For each sound, the row id and the button id fall
	 * through to one case. That case first saves the number through Preferences, then sets tick on
	 * that button and trans on the other nine, which matches what onCreate draws for the same
	 * saved value.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.imgbtnfav:

			break; // break for imgbtnfav

		// Row 1 and button 1 share this case, so tapping either one stores position 1.
		case R.id.rel_sound1:
		case R.id.btn_sound1:

			// onCreate reads this value on the next open, so the number written here must equal
			// the button that gets the tick below, or the screen would show a different choice
			// after reopening.
			Preferences.setSoundPosition(getApplicationContext(), 1);

			// All ten backgrounds are reset, not only the old and new ones, because no field
			// records which button was ticked before.
			soundButton1.setBackgroundResource(R.drawable.tick);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);
			break;

		// Same pattern for position 2; every following case differs only in the stored number and
		// in which button gets the tick.
		case R.id.rel_sound2:
		case R.id.btn_sound2:
			Preferences.setSoundPosition(getApplicationContext(), 2);

			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.tick);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);
			break;

		case R.id.rel_sound3:
		case R.id.btn_sound3:
			Preferences.setSoundPosition(getApplicationContext(), 3);

			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.tick);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);
			break;

		case R.id.rel_sound4:
		case R.id.btn_sound4:
			Preferences.setSoundPosition(getApplicationContext(), 4);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.tick);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

			break;

		case R.id.rel_sound5:
		case R.id.btn_sound5:
			Preferences.setSoundPosition(getApplicationContext(), 5);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.tick);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);

			break;

		case R.id.rel_sound6:
		case R.id.btn_sound6:
			Preferences.setSoundPosition(getApplicationContext(), 6);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.tick);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);
			break;

		case R.id.rel_sound7:
		case R.id.btn_sound7:
			Preferences.setSoundPosition(getApplicationContext(), 7);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.tick);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);
			break;

		case R.id.rel_sound8:
		case R.id.btn_sound8:
			Preferences.setSoundPosition(getApplicationContext(), 8);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.tick);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.trans);
			break;

		case R.id.rel_sound9:
		case R.id.btn_sound9:
			Preferences.setSoundPosition(getApplicationContext(), 9);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.tick);
			soundButton10.setBackgroundResource(R.drawable.trans);
			break;

		// Position 10 is the highest value written here, and onCreate has its own branch for it,
		// so a saved 10 is shown again on the next open.
		case R.id.rel_sound10:
		case R.id.btn_sound10:
			Preferences.setSoundPosition(getApplicationContext(), 10);
			soundButton1.setBackgroundResource(R.drawable.trans);
			soundButton2.setBackgroundResource(R.drawable.trans);
			soundButton3.setBackgroundResource(R.drawable.trans);
			soundButton4.setBackgroundResource(R.drawable.trans);
			soundButton5.setBackgroundResource(R.drawable.trans);
			soundButton6.setBackgroundResource(R.drawable.trans);
			soundButton7.setBackgroundResource(R.drawable.trans);
			soundButton8.setBackgroundResource(R.drawable.trans);
			soundButton9.setBackgroundResource(R.drawable.trans);
			soundButton10.setBackgroundResource(R.drawable.tick);
			break;
		// Back closes the screen; onPause then runs and sets the fade-out transition for the exit.
		case R.id.imgbtnback:
			finish();
			break; // break for imgbtnback

		// Any id without its own case falls here and the tap is ignored.
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Runs whenever the activity leaves the foreground, including after finish(). The transition
	 * becomes hold for the screen coming back and fade_out for this one, mirroring the fade-in set
	 * in onCreate.
	 */
	@Override
	public void onPause() {
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

	}
}
