/*
 * Drives the zipper slide unlock. Every touch event first refreshes the lock view's size, zip
 * bounds, wallpaper, time and date, and then picks the zip frame to show. A touch in the top sixth
 * of the height and the middle fifth of the width sets unlocking. While unlocking is set, the
 * finger's height chooses the frame. On release, a frameIndex of 10 or more leads to resetLock,
 * and anything lower snaps back to frame 0.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class SlideUnlockTouchListener implements View.OnTouchListener {

    final PipLockView lockView;

    SlideUnlockTouchListener(PipLockView lockView) {
        this.lockView = lockView;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        lockView.lockHeight = lockView.wallpaperLayout.getHeight();
        lockView.lockWidth = lockView.wallpaperLayout.getWidth();
        // Integer division sets the zip bounds. For example, a width of 1080 gives zipAreaLeft
        // 1080/5*2 = 432 and zipAreaRight 648.
        lockView.zipAreaLeft = lockView.lockWidth / 5 * 2;
        lockView.zipAreaRight = lockView.lockWidth / 5 * 3;

        // Wallpaper, text and colors are reloaded on each event, so saved color changes appear at
        // the next touch.
        lockView.loadWallpaper();
        lockView.timeView.setText(lockView.gettime());

        lockView.dateView.setText(lockView.getdate());
        lockView.timeView.setTextColor(Preferences.getTimeColor(lockView.appContext));
        lockView.dateView.setTextColor(Preferences.getDateColor(lockView.appContext));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_UP:
                // frameIndex is not raised in this listener, so the threshold of 10 depends on
                // what other code writes to it.
                if (lockView.frameIndex < 10) {
                    lockView.unlocking = false;
                    lockView.frameIndex = 0;
                    lockView.setImage(0);
                    lockView.setImage(0);
                } else {
                    lockView.frameIndex = 0;
                    lockView.unlocking = true;
                    lockView.resetLock();
                }
                break;

            // Moves and all other actions reset to frame 0 first, and the position check below
            // then redraws the frame.
            default:
                lockView.frameIndex = 0;
                lockView.setImage(0);
                break;
        }

        // a touch in the top middle area starts the unlock drag
        if (!(event.getY() >= (lockView.lockHeight / 6)) && !(event.getX() <= lockView.zipAreaLeft) && !(event.getX() >= lockView.zipAreaRight)) {
            lockView.unlocking = true;
        } else if (lockView.unlocking) {
            // For example, a height of 1920 gives steps of 192, so a finger at y 1000 shows frame
            // 5, because 1000/192 is about 5.2 and the cast drops the fraction.
            lockView.setImage((int) (event.getY() / (lockView.lockHeight / 10)));
        } else {
            lockView.setImage(0);
            lockView.frameIndex = 0;
        }

        // Returning true consumes the event, so later moves and the release keep arriving at this
        // listener.
        return true;
    }
}
