/*
 * Handles the back action of the clock color screen. Once colorChanged is true it finishes the
 * activity, and otherwise it asks for confirmation before leaving without a change.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

class ClockColorBackListener implements View.OnClickListener {


    final PIPLockActivity_Change_Clock_Color clockActivity;

    ClockColorBackListener(PIPLockActivity_Change_Clock_Color clockActivity) {
        this.clockActivity = clockActivity;
    }

    @Override
    public void onClick(View v) {
        if (clockActivity.colorChanged) {
            clockActivity.finish();
        } else {
            clockActivity.showConfirmDialog("Do you want to back without change color ?");
        }
    }
}
