/*
 * Saves the color picked on the date color screen as the date color through Preferences, forced
 * fully opaque, and shows a toast.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

class DateColorSaveListener implements View.OnClickListener {

    final PIPLockActivity_Change_Date_Color dateActivity;

    DateColorSaveListener(PIPLockActivity_Change_Date_Color dateActivity) {
        this.dateActivity = dateActivity;
    }

    @Override
    public void onClick(View v) {
        // Set first, so a later press handled by DateColorBackListener finishes at once instead of
        // asking for confirmation.
        dateActivity.colorChanged = true;
        int c = dateActivity.colorPicker.getColor();
        // Rebuilding from red, green and blue drops alpha, so 0x80FF0000 is saved as 0xFFFF0000.
        int r = Color.red(c);
        int g = Color.green(c);
        int b = Color.blue(c);
        Preferences.setDateColor(dateActivity.getApplicationContext(), Color.rgb(r, g, b));
        Toast.makeText(dateActivity.getApplicationContext(), "Color change successfully", Toast.LENGTH_LONG).show();
    }
}
