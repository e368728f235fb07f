/*
 * On screen-off, when the stored enable setting allows, shows the lock through PIPLockApp and
 * makes the static secondPartLayout visible again. Any other broadcast action is ignored.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

class ScreenOffReceiver extends BroadcastReceiver {

    final LockerService service;

    ScreenOffReceiver(LockerService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            prefs.getString("enable", "disable");
            // The default depends on the platform, as in PhoneStateReceiver. An unset value means
            // disable on M and later, and enable before that.
            String str = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? prefs.getString("enable", "disable") : prefs.getString("enable", "enable");
            if (str.equalsIgnoreCase("enable")) {
                PIPLockApp.showLockView();

                // secondPartLayout is a static field and may be null, so it is checked before use.
                if (PipLockView.secondPartLayout != null) {
                    PipLockView.secondPartLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }


}
