/*
 * Click handler of the frame editor that switches the tool area to layout1Container. It collapses
 * the brightness and contrast images, the scroll strips, the other layouts and the none markers,
 * then stores a fresh capture of drawingLayout in the shared baseBitmap field.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

/**
 * Opens the background panel with scrollView3 hidden and every other tool panel closed. It then
 * recaptures baseBitmap, so later overlays start from the current drawing.
 */
class ShowBackgroundPanelListener implements View.OnClickListener {
	final PIPLockEdit_Frame pIPLockEdit_Frame;

	ShowBackgroundPanelListener(PIPLockEdit_Frame pIPLockEdit_Frame) {
		this.pIPLockEdit_Frame = pIPLockEdit_Frame;
	}

	@Override
	public void onClick(View arg0) {
		pIPLockEdit_Frame.layout1Container.setVisibility(View.VISIBLE);
		pIPLockEdit_Frame.scrollView3.setVisibility(View.GONE);
		pIPLockEdit_Frame.effectNoneImage.setVisibility(View.GONE);
		pIPLockEdit_Frame.overlayNoneImage.setVisibility(View.GONE);
		pIPLockEdit_Frame.stickerNoneImage.setVisibility(View.GONE);

		pIPLockEdit_Frame.layout3.setVisibility(View.GONE);
		pIPLockEdit_Frame.brightImage.setVisibility(View.GONE);
		pIPLockEdit_Frame.contrastImage.setVisibility(View.GONE);
		pIPLockEdit_Frame.layout7.setVisibility(View.GONE);
		pIPLockEdit_Frame.layout8.setVisibility(View.GONE);

		pIPLockEdit_Frame.scrollView4.setVisibility(View.GONE);
		pIPLockEdit_Frame.scrollView5.setVisibility(View.GONE);
		pIPLockEdit_Frame.scrollView1.setVisibility(View.GONE);
		pIPLockEdit_Frame.layout1.setVisibility(View.GONE);
		pIPLockEdit_Frame.borderNoneImage.setVisibility(View.GONE);

		// This runs after the visibility changes; the OverlayPick listeners blend against this
		// bitmap, and ResetPreviewListener restores it.
		pIPLockEdit_Frame.baseBitmap = pIPLockEdit_Frame.captureLayout(pIPLockEdit_Frame.drawingLayout);

	}
}
