/*
 * Handles the back action of the date color screen. Once colorChanged is true it finishes the
 * activity, and otherwise it asks for confirmation before leaving without a change.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

class DateColorBackListener implements View.OnClickListener {

    final PIPLockActivity_Change_Date_Color dateActivity;

    DateColorBackListener(PIPLockActivity_Change_Date_Color dateActivity) {
        this.dateActivity = dateActivity;
    }

    @Override
    public void onClick(View v) {
        if (dateActivity.colorChanged) {
            dateActivity.finish();
        } else {
            dateActivity.showConfirmDialog("Do you want to back without change color ?");
        }
    }
}
