/*
 * Click handler for the PIN pad that trims lockView.enteredPin and redraws lockView.pinBoxes to
 * match.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

/**
 * The PIN pad's delete key: drops the last digit entered and fills one box for each digit left.
 */
class DeleteKeyListener implements View.OnClickListener {

    final PipLockView lockView;

    DeleteKeyListener(PipLockView lockView) {
        this.lockView = lockView;
    }

    @Override
    public void onClick(View v) {
        // With an empty PIN nothing changes.
        if (lockView.enteredPin.length() > 0) {
            lockView.enteredPin = lockView.enteredPin.substring(0, lockView.enteredPin.length() - 1);
            // PIN "123" trimmed to "12" with four boxes: boxes 0 and 1 show filled, and boxes 2
            // and 3 show open.
            for (int i = 0; i < lockView.pinBoxes.length; i++) {
                lockView.pinBoxes[i].setBackgroundResource(i < lockView.enteredPin.length() ? R.drawable.feelpass : R.drawable.openpass);
            }
        }
    }
}
