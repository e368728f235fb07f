/*
 * Saves the color picked on the clock color screen as the time color through Preferences, forced
 * fully opaque, and shows a toast.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

class ClockColorSaveListener implements View.OnClickListener {


    final PIPLockActivity_Change_Clock_Color clockActivity;

    ClockColorSaveListener(PIPLockActivity_Change_Clock_Color clockActivity) {
        this.clockActivity = clockActivity;
    }

    @Override
    public void onClick(View v) {
        // Set before saving, so a later press handled by ClockColorBackListener finishes at once
        // instead of asking for confirmation.
        clockActivity.colorChanged = true;
        int c = clockActivity.colorPicker.getColor();
        // Rebuilding from red, green and blue drops alpha, so 0x80FF0000 is saved as 0xFFFF0000.
        int r = Color.red(c);
        int g = Color.green(c);
        int b = Color.blue(c);
        Preferences.setTimeColor(clockActivity.getApplicationContext(), Color.rgb(r, g, b));
        Toast.makeText(clockActivity.getApplicationContext(), "Color change successfully", Toast.LENGTH_LONG).show();
    }
}
