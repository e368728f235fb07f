/*
 * Full-screen lock view whose constructor inflates piplocklockviewmain, finds its children and
 * reads wallpaper, photo, colours, zipper theme, ringtone and PIN settings from "MyPref" and the
 * Preferences helper. The zipper image steps through eleven frames via setImage, and touch, digit
 * and delete input go to helper listeners that receive this view. onAttachedToWindow re-reads
 * those settings each time the view is shown, and resetLock returns the zipper to frame 0, then
 * either keeps the second part hidden under a passcode or plays the ringtone and hides the lock.
 * imageSetIndex, secondPartLayout and shakeAnimation are static, so every instance and other
 * classes see the values from the most recent setup.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PipLockView extends FrameLayout {

	/**
	 * Assigned by loadWallpaper, which looks it up again on every call and sets its background.
	 */
	RelativeLayout wallpaperLayout;

	private ImageView photoView;

	/**
	 * All ten digit buttons share one PinKeyListener, and deleteButton has its own
	 * DeleteKeyListener.
	 */
	Button keypadButton0, keypadButton1, keypadButton2, keypadButton3,
			keypadButton4, keypadButton5, keypadButton6, keypadButton7,
			keypadButton8, keypadButton9, deleteButton;

	TextView dateView, timeView, pinBox0, pinBox1, pinBox2, pinBox3,
			enterPasswordLabel;

	/**
	 * Holds pinBox0 to pinBox3 in that order, so its length matches pinDigits.
	 */
	TextView[] pinBoxes;

	ImageView zipImageView;

	private RelativeLayout passcodeLayout;

	/**
	 * Used only until a value under userpinnns is read; initViews, setupViews, resetLock and
	 * onAttachedToWindow each reload it, with "1234" as the fallback.
	 */
	String pinCode = "1234";

	final int pinDigits = 4;

	int zipAreaRight, zipAreaLeft, lockWidth, lockHeight;

	boolean keysBlocked = false, pinChanging = false, passcodeEnabled = false;

	/**
	 * Set to an empty string in setupViews before the delete listener is attached.
	 */
	String enteredPin;

	LinearLayout passcodeAnimLayout;

	/**
	 * Static, so it refers to the layout of the last PipLockView set up; resetLock hides or shows
	 * it.
	 */
	public static RelativeLayout secondPartLayout;

	/**
	 * Static and reloaded from R.anim.shake on every setupViews call.
	 */
	public static Animation shakeAnimation;

	/**
	 * One past the frame setImage last showed, from 1 to 11; it is 0 before any setImage call.
	 */
	int frameIndex = 0;

	/**
	 * Values 1 to 10 select ring_01 to ring_10; any other value creates no new player.
	 */
	private int ringtoneIndex = 1;

	boolean unlocking = false;

	Context appContext;

	/**
	 * Used as the row of zipImageIds, so it must be 0 or 1.
	 */
	public static int imageSetIndex = 0;

	/**
	 * Released and replaced on each attach; resetLock starts it when sound is on.
	 */
	MediaPlayer ringtonePlayer;

	/**
	 * Created in setupViews around an UnlockHandlerCallback for this view.
	 */
	Handler uiHandler;

	/**
	 * Two themes with eleven frames each; the last two entries of a row are the same drawable, so
	 * case 9 and the default case of setImage show the same picture.
	 */
	public static final int[][] zipImageIds = {
			{ R.drawable.image_a_1, R.drawable.image_a_2, R.drawable.image_a_3,
					R.drawable.image_a_4, R.drawable.image_a_5,
					R.drawable.image_a_6, R.drawable.image_a_7,
					R.drawable.image_a_8, R.drawable.image_a_9,
					R.drawable.image_a_10, R.drawable.image_a_10 },
			{ R.drawable.image_b_1, R.drawable.image_b_2, R.drawable.image_b_3,
					R.drawable.image_b_4, R.drawable.image_b_5,
					R.drawable.image_b_6, R.drawable.image_b_7,
					R.drawable.image_b_8, R.drawable.image_b_9,
					R.drawable.image_b_10, R.drawable.image_b_10 }, };

	/**
	 * appContext must be stored before initViews, because setupViews reads every preference
	 * through it.
	 */
	public PipLockView(Context c) {
		super(c);
		this.appContext = c;
		initViews();
	}

	@SuppressLint("NewApi")
	private void initViews() {
		setNavVisibility(true);
		// Inflation must come first, because setupViews and loadWallpaper find children with
		// findViewById.
		inflate(getContext(), R.layout.piplocklockviewmain, this);
		Log.e("tag", "context is" + getContext().getClass().getCanonicalName());
		setupViews();
		SharedPreferences sPref = appContext.getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);
		pinCode = sPref.getString("userpinnns", "1234");
		passcodeEnabled = sPref.getBoolean("setPasscode_Enable", false);
	}

	/**
	 * mywallpaper normally holds a drawable id, but the value 83, which SaveWallpaperListener also
	 * writes, selects the Base64 picture stored under gallarypic.
	 */
	@SuppressLint("NewApi")
	final void loadWallpaper() {
		SharedPreferences shrd1 = appContext.getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);
		wallpaperLayout = (RelativeLayout) findViewById(R.id.mainbg);
		int mywpaper = shrd1.getInt("mywallpaper", R.drawable.bgback1);
		if (mywpaper == 83) {
			String str = shrd1.getString("gallarypic", "hahaha");
			// When gallarypic is missing, its default fails this case-insensitive test, and
			// wallpaperLayout keeps the background it already had.
			if (!str.equalsIgnoreCase("hahaha")) {
				// The decoded bitmap is also kept in the static ImageUtil.currentBitmap, which
				// SaveWallpaperListener writes as well.
				ImageUtil.currentBitmap = ImageUtil.decodeBase64Bitmap(str);
				wallpaperLayout.setBackgroundDrawable(new BitmapDrawable(
						getResources(), ImageUtil.currentBitmap));

			}
		} else {
			mywpaper = shrd1.getInt("mywallpaper", R.drawable.bgback1);

			wallpaperLayout.setBackgroundResource(mywpaper);
		}
	}

	/**
	 * Shows frame zipImagePos of the current theme and sets frameIndex one higher; for example,
	 * setImage(3) shows entry 3 and leaves frameIndex at 4. Any value outside 0 to 9, negatives
	 * included, shows entry 10 and sets frameIndex to 11.
	 */
	final void setImage(int zipImagePos) {
		switch (zipImagePos) {
		case 0:
			zipImageView.setBackgroundResource(zipImageIds[imageSetIndex][0]);
			frameIndex = 1;
			break;
		case 1:
			zipImageView.setBackgroundResource(zipImageIds[imageSetIndex][1]);
			frameIndex = 2;
			break;
		case 2:
			zipImageView.setBackgroundResource(zipImageIds[imageSetIndex][2]);
			frameIndex = 3;
			break;
		case 3:
			zipImageView.setBackgroundResource(zipImageIds[imageSetIndex][3]);
			frameIndex = 4;
			break;
		case 4:
			zipImageView.setBackgroundResource(zipImageIds[imageSetIndex][4]);
			frameIndex = 5;
			break;
		case 5:
			zipImageView.setBackgroundResource(zipImageIds[imageSetIndex][5]);
			frameIndex = 6;
			break;
		case 6:
			zipImageView.setBackgroundResource(zipImageIds[imageSetIndex][6]);
			frameIndex = 7;
			break;
		case 7:
			zipImageView.setBackgroundResource(zipImageIds[imageSetIndex][7]);
			frameIndex = 8;
			break;
		case 8:
			zipImageView.setBackgroundResource(zipImageIds[imageSetIndex][8]);
			frameIndex = 9;
			break;
		case 9:
			zipImageView.setBackgroundResource(zipImageIds[imageSetIndex][9]);
			frameIndex = 10;
			break;
		default:
			zipImageView.setBackgroundResource(zipImageIds[imageSetIndex][10]);
			frameIndex = 11;
			break;
		}
	}

	/**
	 * Called from initViews after inflation. The order matters: imageSetIndex is read before the
	 * first zipper frame is chosen, and passcodeLayout and enterPasswordLabel are found before the
	 * passcode and lock checks below use them.
	 */
	@SuppressLint("NewApi")
	public void setupViews() {

		imageSetIndex = Preferences.getZipTheme(appContext);
		ringtoneIndex = Preferences.getSoundPosition(appContext);
		// An index outside 1 to 10 creates no player here and leaves ringtonePlayer unchanged.
		if (ringtoneIndex == 1)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_01);
		else if (ringtoneIndex == 2)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_02);
		else if (ringtoneIndex == 3)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_03);
		else if (ringtoneIndex == 4)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_04);
		else if (ringtoneIndex == 5)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_05);
		else if (ringtoneIndex == 6)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_06);
		else if (ringtoneIndex == 7)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_07);
		else if (ringtoneIndex == 8)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_08);
		else if (ringtoneIndex == 9)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_09);
		else if (ringtoneIndex == 10)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_10);
		loadWallpaper();
		timeView = (TextView) findViewById(R.id.txt_time);
		dateView = (TextView) findViewById(R.id.txt_date);
		// Set once here; onAttachedToWindow refreshes the time, the date and their colours on each
		// attach.
		timeView.setText(gettime());
		dateView.setText(getdate());
		timeView.setTextColor(Preferences.getTimeColor(appContext));
		dateView.setTextColor(Preferences.getDateColor(appContext));

		zipImageView = (ImageView) findViewById(R.id.zipImageView);
		photoView = (ImageView) findViewById(R.id.imageShowPhoto);
		SharedPreferences shrd1 = appContext.getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);
		// "saveimage" serves as both the key and the default, so only a stored value that differs
		// from it, ignoring case, is decoded into photoView.
		String photo = shrd1.getString("saveimage", "saveimage");
		if (!photo.equalsIgnoreCase("saveimage")) {
			photoView.setImageBitmap(ImageUtil.decodeBase64Bitmap(photo));
		}
		// Starts at frame 0 of the chosen theme before touches reach SlideUnlockTouchListener.
		zipImageView.setBackgroundResource(zipImageIds[imageSetIndex][0]);
		uiHandler = new Handler(new UnlockHandlerCallback(this));
		zipImageView.setOnTouchListener(new SlideUnlockTouchListener(this));
		passcodeLayout = (RelativeLayout) findViewById(R.id.rel_passcode);

		secondPartLayout = (RelativeLayout) findViewById(R.id.secondpart);

		SharedPreferences shrdpd = appContext.getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);
		pinCode = shrdpd.getString("userpinnns", "1234");
		passcodeEnabled = shrdpd.getBoolean("setPasscode_Enable", false);

		// passcodeLayout is made visible here in either case; onAttachedToWindow later hides it
		// when setPasscode_Enable is false.
		if (passcodeEnabled) {
			passcodeLayout.setVisibility(RelativeLayout.VISIBLE);
			enteredPin = "";

			deleteButton = (Button) findViewById(R.id.btn_delet);
			deleteButton.setOnClickListener(new DeleteKeyListener(this));

			enterPasswordLabel = (TextView) findViewById(R.id.enterpassword);

		} else {
			passcodeLayout.setVisibility(RelativeLayout.VISIBLE);
			enteredPin = "";

			deleteButton = (Button) findViewById(R.id.btn_delet);
			deleteButton.setOnClickListener(new DeleteKeyListener(this));

			enterPasswordLabel = (TextView) findViewById(R.id.enterpassword);
		}

		// This can override the label's text, and it relies on enterPasswordLabel having been
		// found above.
		if (Preferences.isLockEnabled(appContext))
			enterPasswordLabel.setText("Choose Passode");

		pinBox0 = (TextView) findViewById(R.id.pinBox0);
		pinBox1 = (TextView) findViewById(R.id.pinBox1);
		pinBox2 = (TextView) findViewById(R.id.pinBox2);
		pinBox3 = (TextView) findViewById(R.id.pinBox3);
		passcodeAnimLayout = (LinearLayout) findViewById(R.id.passcodeanim);
		// Fixed at four boxes to match pinDigits.
		pinBoxes = new TextView[4];
		pinBoxes[0] = pinBox0;
		pinBoxes[1] = pinBox1;
		pinBoxes[2] = pinBox2;
		pinBoxes[3] = pinBox3;

		// One instance serves all ten digit buttons, which it tells apart through the view passed
		// to onClick.
		PinKeyListener listener = new PinKeyListener(this);

		keypadButton0 = (Button) findViewById(R.id.btn0);
		keypadButton0.setOnClickListener(listener);

		keypadButton1 = (Button) findViewById(R.id.btn1);
		keypadButton1.setOnClickListener(listener);

		keypadButton2 = (Button) findViewById(R.id.btn2);
		keypadButton2.setOnClickListener(listener);

		keypadButton3 = (Button) findViewById(R.id.btn3);
		keypadButton3.setOnClickListener(listener);

		keypadButton4 = (Button) findViewById(R.id.btn4);
		keypadButton4.setOnClickListener(listener);

		keypadButton5 = (Button) findViewById(R.id.btn5);
		keypadButton5.setOnClickListener(listener);

		keypadButton6 = (Button) findViewById(R.id.btn6);
		keypadButton6.setOnClickListener(listener);

		keypadButton7 = (Button) findViewById(R.id.btn7);
		keypadButton7.setOnClickListener(listener);

		keypadButton8 = (Button) findViewById(R.id.btn8);
		keypadButton8.setOnClickListener(listener);

		keypadButton9 = (Button) findViewById(R.id.btn9);
		keypadButton9.setOnClickListener(listener);

		// Finds the same view again, so the DeleteKeyListener set above stays attached.
		deleteButton = (Button) findViewById(R.id.btn_delet);

		shakeAnimation = AnimationUtils.loadAnimation(appContext,
				R.anim.shake);

	}
	
	/**
	 * Returns the zipper to its first frame and clears unlocking. With a passcode the second part
	 * stays hidden. Without one it is shown, the ringtone plays if sound is on, and the lock overlay
	 * is removed.
	 */
	@SuppressLint("NewApi")
	public void resetLock() {
		unlocking = false;
		frameIndex = 0;
		// setImage(0) sets frameIndex to 1, so the 0 assigned just above does not outlast this
		// call.
		setImage(0);
		
		// Reading the preferences again means a passcode set or cleared since the last attach
		// decides the branch below.
		SharedPreferences shrdpd = appContext.getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);
		pinCode = shrdpd.getString("userpinnns", "1234");
		passcodeEnabled = shrdpd.getBoolean("setPasscode_Enable", false);

		
		
		if (passcodeEnabled) {
			secondPartLayout.setVisibility(GONE);
		} else {
			// soundEnabled is the static flag that onAttachedToWindow refreshes from Preferences.
			if (ImageUtil.soundEnabled) {
				ringtonePlayer.start();
			}
			secondPartLayout.setVisibility(VISIBLE);
			// The ringtone starts and secondPartLayout is shown before the lock view is hidden;
			// setNavVisibility(false) still hides the system bars, because it ignores its flag.
			PIPLockApp.hideLockView();
			setNavVisibility(false);
		}
	}
	
	// Consumes the hardware keys that could otherwise leave the lock screen.
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key code is checked, so both the down and the up event of each listed key are
		// consumed.
		if (event.getKeyCode() == KeyEvent.KEYCODE_POWER
		        || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN
		        || event.getKeyCode() == KeyEvent.KEYCODE_POWER
		        || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP
		        || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE
		        || event.getKeyCode() == KeyEvent.KEYCODE_HOME)
		    return true;

		return false;
	}

	/**
	 * Builds the short weekday, a comma with no space, then the two-digit day and the short month
	 * name, formatted in the default locale and time zone from the current moment.
	 */
	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	public String getdate() {

		Time today = new Time(Time.getCurrentTimezone());
		today.setToNow();
		SimpleDateFormat dateFormatDay = new SimpleDateFormat("EEE");
		SimpleDateFormat dateFormatMonth = new SimpleDateFormat("dd MMM");
		String result = dateFormatDay.format(new Date()) + ","
				+ dateFormatMonth.format(new Date());
		return result;
	}

	/**
	 * Formats the current hour (0 to 23) and minute as HH:MM and pads one-digit parts with a zero.
	 * When the system TIME_12_24 setting is unset or "12", hours above 12 drop by 12: hour 15 and
	 * minute 7 give "03:07", and under "24" they give "15:07". Hour 12 stays 12.
	 */
	@SuppressLint("NewApi")
	public String gettime() {
		Time Mytime = new Time();
		Mytime.setToNow();
		String hour = new StringBuilder().append(Mytime.hour).toString();
		String minute = new StringBuilder().append(Mytime.minute).toString();

		int hourInt = Integer.parseInt(hour);

		String timeFormat = Settings.System.getString(appContext.getContentResolver(),
				Settings.System.TIME_12_24);

		if (timeFormat == null && 12 < hourInt) {
			hourInt = hourInt - 12;
			hour = Integer.toString(hourInt);
		}
		if (timeFormat != null && timeFormat.equalsIgnoreCase("12")) {
			if (12 < hourInt) {
				hourInt = hourInt - 12;
				hour = Integer.toString(hourInt);
			}
		}
		if (hour.length() == 1) {
			hour = "0" + hour;
		}
		if (minute.length() == 1) {
			// Mytime.minute holds the same number as minute, so this gives the padded minute.
			minute = "0" + Mytime.minute;
		}

		return new StringBuilder().append(hour).append(":").append(minute)
				.toString();
	}

	/**
	 * Runs on every attach, refreshing frame, wallpaper, time, date and their colours, sound,
	 * vibration, photo, code and passcode visibility from preferences. enterPasswordLabel and
	 * passcodeLayout must already be set by setupViews.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onAttachedToWindow() {
		// Uses imageSetIndex as setupViews last set it, because the theme is not read again here.
		zipImageView.setBackgroundResource(zipImageIds[imageSetIndex][0]);
		setNavVisibility(true);
		loadWallpaper();
		timeView.setText(gettime());
		dateView.setText(getdate());
		timeView.setTextColor(Preferences.getTimeColor(appContext));
		dateView.setTextColor(Preferences.getDateColor(appContext));
		// resetLock checks soundEnabled before it plays the ringtone.
		ImageUtil.soundEnabled = Preferences.isSoundEnabled(appContext);
		ImageUtil.vibrateEnabled = Preferences.isVibrateEnabled(appContext);
		ringtoneIndex = Preferences.getSoundPosition(appContext);
		SharedPreferences shrd1 = appContext.getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);
		photoView = (ImageView) findViewById(R.id.imageShowPhoto);
		String photo = shrd1.getString("saveimage", "saveimage");
		if (!photo.equalsIgnoreCase("saveimage")) {
			photoView.setImageBitmap(ImageUtil.decodeBase64Bitmap(photo));
		}

		pinCode = shrd1.getString("userpinnns", "1234");
		// A set ChangePasscode flag changes the label; a cleared one leaves the text the label
		// already had.
		if (shrd1.getBoolean("ChangePasscode", false)) {
			enterPasswordLabel.setText("Choose Passode");
		}
		passcodeEnabled = shrd1.getBoolean("setPasscode_Enable", false);

		// Unlike setupViews, this hides the keypad panel when no passcode is set.
		if (passcodeEnabled) {
			passcodeLayout.setVisibility(RelativeLayout.VISIBLE);

		} else {
			passcodeLayout.setVisibility(RelativeLayout.GONE);
		}

		// The player of the last attach (or of setupViews) is released before a new one is made.
		if (ringtonePlayer != null)
			ringtonePlayer.release();
		if (ringtoneIndex == 1)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_01);
		else if (ringtoneIndex == 2)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_02);
		else if (ringtoneIndex == 3)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_03);
		else if (ringtoneIndex == 4)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_04);
		else if (ringtoneIndex == 5)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_05);
		else if (ringtoneIndex == 6)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_06);
		else if (ringtoneIndex == 7)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_07);
		else if (ringtoneIndex == 8)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_08);
		else if (ringtoneIndex == 9)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_09);
		else if (ringtoneIndex == 10)
			ringtonePlayer = MediaPlayer.create(appContext, R.raw.ring_10);

		super.onAttachedToWindow();

	}

	// Always hides the system bars in sticky immersive mode; the flag is ignored.
	@SuppressLint("NewApi")
	void setNavVisibility(boolean visible) {
		// The LAYOUT flags keep the content laid out full-screen, so it does not shift when a
		// swipe briefly brings the bars back under sticky immersive mode.
		int newVis = SYSTEM_UI_FLAG_LAYOUT_STABLE
				| SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		

		setSystemUiVisibility(newVis);
	}
}
