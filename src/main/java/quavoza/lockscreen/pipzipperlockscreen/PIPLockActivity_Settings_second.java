/*
 * Settings hub screen. Every id in ROWS is routed to the one onClick, which either flips a stored
 * flag and redraws both switches through showSwitches, or starts another screen. The lock flag is
 * the string "enable" or "disable" under the key "enable" in the "MyPref" preferences, while the
 * sound flag goes through Preferences. After each toggle the switch images are re-read from
 * storage, so they show what was written.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * The settings hub: switches the lock and its unlock sound on and off, and opens each settings
 * screen and the photo frames.
 */
public class PIPLockActivity_Settings_second extends Activity implements OnClickListener {

	private Button lockButton, soundButton;

	SharedPreferences prefs;

	/**
	 * Each toggle has two ids, its row and its switch button, so a tap on either one toggles it.
	 * Every id must exist in the layout, or findViewById returns null and onCreate throws.
	 */
	private static final int[] ROWS = { R.id.rel_lock, R.id.btn_lock, R.id.rel_unlocksound, R.id.btn_unlocksound,
			R.id.txt_passcode, R.id.txt_sound, R.id.txt_theme, R.id.txt_wallpaper, R.id.txt_photo,
			R.id.txt_clockcolor, R.id.txt_datecolor, R.id.txt_privacy, R.id.txt_frames };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.piplocksettings_second);

		prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		lockButton = (Button) findViewById(R.id.btn_lock);
		soundButton = (Button) findViewById(R.id.btn_unlocksound);
		for (int id : ROWS) {
			findViewById(id).setOnClickListener(this);
		}
		// Switch images are set from storage before the first draw.
		showSwitches();
	}

	/** The lock reads as on exactly when the receivers would show it. */
	private boolean isLockOn() {
		// With nothing stored, Android 6.0 (M) and later read as off and older versions as on. Any
		// stored value other than "enable", in any letter case, reads as off.
		String fallback = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "disable" : "enable";
		return prefs.getString("enable", fallback).equalsIgnoreCase("enable");
	}

	private void showSwitches() {
		lockButton.setBackgroundResource(isLockOn() ? R.drawable.switch_on : R.drawable.switch_off);
		soundButton.setBackgroundResource(Preferences.isSoundEnabled(this) ? R.drawable.switch_on : R.drawable.switch_off);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rel_lock:
		case R.id.btn_lock:
			// Writes the opposite of the current reading, so a missing value on M becomes
			// "enable". commit completes the write before returning.
			prefs.edit().putString("enable", isLockOn() ? "disable" : "enable").commit();
			showSwitches();
			break;
		case R.id.rel_unlocksound:
		case R.id.btn_unlocksound:
			// Read and write both go through Preferences, so the sound switch shares no key with
			// the lock flag.
			Preferences.setSoundEnabled(this, !Preferences.isSoundEnabled(this));
			showSwitches();
			break;
		case R.id.txt_passcode:
			startActivity(new Intent(this, PIPLockActivity_SetPassscode.class));
			break;
		case R.id.txt_sound:
			startActivity(new Intent(this, PIPLockActivity_Sound.class));
			break;
		case R.id.txt_theme:
			startActivity(new Intent(this, PIPLockActivity_Change_Theme.class));
			break;
		case R.id.txt_wallpaper:
			startActivity(new Intent(this, PIPLockActivity_List_Background.class));
			break;
		case R.id.txt_photo:
			startActivity(new Intent(this, PIPLockActivity_Background.class));
			break;
		case R.id.txt_clockcolor:
			startActivity(new Intent(this, PIPLockActivity_Change_Clock_Color.class));
			break;
		case R.id.txt_datecolor:
			startActivity(new Intent(this, PIPLockActivity_Change_Date_Color.class));
			break;
		case R.id.txt_privacy:
			startActivity(new Intent(this, PIPLockPrivacyPolicyActivity.class));
			break;
		case R.id.txt_frames:
			startActivity(new Intent(this, PIPLockSlash.class));
			break;
		}
	}
}
