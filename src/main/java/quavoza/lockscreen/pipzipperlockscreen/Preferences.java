/*
 * Static helpers that read and write lock-screen settings in a single SharedPreferences file named
 * after the app's package, opened in MODE_PRIVATE on every call. Setters write with commit(),
 * which saves synchronously before returning, and the success flag it returns is discarded.
 * Getters return a fixed default when a key is absent.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.Context;

public class Preferences {

	private static String lockKey;
	/**
	 * Keys for the time and date colors; getTimeColor and getDateColor return -1 when nothing is
	 * stored under them.
	 */
	private static String timeColorKey = "clockcolor1";
	private static String dateColorKey = "clockcolor2";

	private static String clockSizeKey = "clocksize";
	private static String clockKey ="clock";
	private static String zipThemeKey ="background1";
	
	private static String lockEnabledKey ="LockEnnabe";
	private static String soundKey="Sound";
	
	private static String vibrateKey="vibrate";
	private static String soundPositionKey="Sound_position";
	
	/**
	 * Returns false until the lock-enabled key has been stored as true.
	 */
	public static Boolean isLockEnabled(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(lockEnabledKey, false);
	}
	/**
	 * Stored under the background1 key, the same key that getZipTheme reads.
	 */
	public static void setZipTheme(Context context, int theme) {
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(zipThemeKey, theme).commit();
	}
	/**
	 * The parameter is a boxed Boolean, so passing null fails when putBoolean unboxes it.
	 */
	public static void setSoundEnabled(Context context,Boolean enabled) {
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(soundKey, enabled).commit();
	}
	
	/**
	 * Sound and vibration both read as false when they have never been set.
	 */
	public static Boolean isSoundEnabled(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(soundKey, false);	
	}
	
	public static void setSoundPosition(Context context,int soundPosition){
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(soundPositionKey, soundPosition).commit();
	}
	
	public static void setVibrateEnabled(Context context,Boolean vibration) {
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(vibrateKey, vibration).commit();
	}
	public static Boolean isVibrateEnabled(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(vibrateKey, false);		
	}
	public static void setTimeColor(Context context, int color) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit()
				.putInt(timeColorKey, color).commit();
	}

	/**
	 * Returns 0 when no zipper theme has been saved.
	 */
	public static int getZipTheme(Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(zipThemeKey, 0);
	}


	public static void setDateColor(Context context, int color) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit()
				.putInt(dateColorKey, color).commit();
	}

	
	/**
	 * Defaults to 1, not 0, when no sound position has been saved.
	 */
	public static int getSoundPosition(Context context){
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(soundPositionKey, 1);
	}

	public static int getTimeColor(Context context){
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(timeColorKey, -1);
	}
	public static int getDateColor(Context context){
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getInt(dateColorKey, -1);
	}

}
