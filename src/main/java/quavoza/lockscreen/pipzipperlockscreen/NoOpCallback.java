package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Activity;

/**
 * A crop view listener whose onMove does nothing, for callers that need no follow-up.
 */
class NoOpCallback implements TouchImageView.OnTouchImageViewListener {

    final Activity backgroundActivity;

    NoOpCallback(Activity backgroundActivity) {
        this.backgroundActivity = backgroundActivity;
    }

    @Override
    public void onMove() { }
}
