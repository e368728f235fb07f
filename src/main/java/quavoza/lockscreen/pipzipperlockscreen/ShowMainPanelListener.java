/*
 * Switches the editor to the main panel. The sticker remove button, layout1Container and
 * scrollView5 are made visible, and every other view it touches, layout1 included, is hidden. Then
 * drawingLayout is captured into owner.baseBitmap.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

class ShowMainPanelListener implements View.OnClickListener {
    final PIPLockEdit_Frame owner;
    ShowMainPanelListener(PIPLockEdit_Frame owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        owner.removeStickerImage.setVisibility(View.VISIBLE);
        owner.layout1Container.setVisibility(View.VISIBLE);
        owner.layout7.setVisibility(View.GONE);
        owner.layout8.setVisibility(View.GONE);
        owner.brightImage.setVisibility(View.GONE);
        owner.contrastImage.setVisibility(View.GONE);
        // layout1 is hidden while its container stays visible, the opposite of what
        // ShowEditPanelListener leaves for layout1.
        owner.layout1.setVisibility(View.GONE);
        owner.scrollView3.setVisibility(View.GONE);
        owner.effectNoneImage.setVisibility(View.GONE);
        owner.overlayNoneImage.setVisibility(View.GONE);
        owner.stickerNoneImage.setVisibility(View.GONE);
        owner.layout3.setVisibility(View.GONE);
        owner.scrollView4.setVisibility(View.GONE);
        // scrollView5 is the only scroll view this handler leaves visible.
        owner.scrollView5.setVisibility(View.VISIBLE);
        owner.scrollView1.setVisibility(View.GONE);
        owner.borderNoneImage.setVisibility(View.GONE);
        // baseBitmap is refreshed here as well, so EffectTask works on the layout as it looks now.
        owner.baseBitmap = owner.captureLayout(owner.drawingLayout);
    }
}
