/*
 * Reacts to phone state broadcasts on behalf of LockerService. A ringing call hides the lock view,
 * and a return to idle shows it again when the stored enable setting allows.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

class PhoneStateReceiver extends BroadcastReceiver {

    final LockerService service;

    PhoneStateReceiver(LockerService service) {
        this.service = service;
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {

            service.hideLockView();

        } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            prefs.getString("enable", "disable");
            // The default depends on the platform. On Android M and later an unset value counts as
            // disable, and earlier it counts as enable. The comparison below ignores case.
            String str = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? prefs.getString("enable", "disable") : prefs.getString("enable", "enable");
            // Any other state, such as an answered call, changes nothing here.
            if (str.equalsIgnoreCase("enable")) {
                service.showLockView();


            }

        }

    }
}
