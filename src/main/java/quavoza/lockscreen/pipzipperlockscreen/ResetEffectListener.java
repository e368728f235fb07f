package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

class ResetEffectListener implements View.OnClickListener {
    final PIPLockEdit_Frame owner;
    ResetEffectListener(PIPLockEdit_Frame owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        // Resets only stickerOverlayView. No owner fields, including baseBitmap, are touched.
        owner.stickerOverlayView.reset();
    }
}
