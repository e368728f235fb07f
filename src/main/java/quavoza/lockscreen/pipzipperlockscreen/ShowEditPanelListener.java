/*
 * Switches the editor to the edit panel. layout1 and its container layout1Container are made
 * visible, while the sticker remove button, the brightness and contrast images, the none images
 * and the other layouts and scroll views are hidden. Then drawingLayout is captured again into
 * owner.baseBitmap.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

class ShowEditPanelListener implements View.OnClickListener {
    final PIPLockEdit_Frame owner;
    ShowEditPanelListener(PIPLockEdit_Frame owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        // The sticker remove button is hidden here, while ShowMainPanelListener shows it.
        owner.removeStickerImage.setVisibility(View.GONE);
        owner.layout1Container.setVisibility(View.VISIBLE);
        owner.layout1.setVisibility(View.VISIBLE);
        owner.layout7.setVisibility(View.GONE);
        owner.layout8.setVisibility(View.GONE);
        owner.brightImage.setVisibility(View.GONE);
        owner.contrastImage.setVisibility(View.GONE);
        owner.scrollView3.setVisibility(View.GONE);
        owner.effectNoneImage.setVisibility(View.GONE);
        owner.overlayNoneImage.setVisibility(View.GONE);
        owner.stickerNoneImage.setVisibility(View.GONE);
        owner.layout3.setVisibility(View.GONE);
        owner.scrollView4.setVisibility(View.GONE);
        owner.scrollView5.setVisibility(View.GONE);
        owner.scrollView1.setVisibility(View.GONE);
        owner.borderNoneImage.setVisibility(View.GONE);
        // Captures the layout again into baseBitmap after the switch, so any later EffectTask
        // starts from the current edits.
        owner.baseBitmap = owner.captureLayout(owner.drawingLayout);
    }
}
