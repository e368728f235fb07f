/*
 * Click handler that returns the frame editor to its starting state. It recaptures baseBitmap from
 * drawingLayout, clears the stickers and shows that capture in setEffectImage. It leaves
 * scrollView1 as the open tool strip and hides the other panels and the "none" images it lists.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

class ResetFrameListener implements View.OnClickListener {
	final PIPLockEdit_Frame pIPLockEdit_Frame;

	ResetFrameListener(PIPLockEdit_Frame pIPLockEdit_Frame) {
		this.pIPLockEdit_Frame = pIPLockEdit_Frame;
	}

	@Override
	public void onClick(View arg0) {
		pIPLockEdit_Frame.layout1.setVisibility(View.GONE);

		// baseBitmap is captured before the stickers are cleared, so it reflects drawingLayout as it
		// stood. That capture then replaces the effect image.
		pIPLockEdit_Frame.baseBitmap = pIPLockEdit_Frame.captureLayout(pIPLockEdit_Frame.drawingLayout);
		pIPLockEdit_Frame.stickerOverlayView.clearStickers();
		pIPLockEdit_Frame.setEffectImage.setImageBitmap(pIPLockEdit_Frame.baseBitmap);

		// borderSetImage is not touched, so a chosen border survives this reset, unlike in
		// ResetPreviewListener.
		pIPLockEdit_Frame.scrollView1.setVisibility(View.VISIBLE);
		pIPLockEdit_Frame.removeStickerImage.setVisibility(View.GONE);
		pIPLockEdit_Frame.scrollView3.setVisibility(View.GONE);
		pIPLockEdit_Frame.effectNoneImage.setVisibility(View.GONE);
		pIPLockEdit_Frame.borderNoneImage.setVisibility(View.GONE);
		pIPLockEdit_Frame.scrollView4.setVisibility(View.GONE);
		pIPLockEdit_Frame.overlayNoneImage.setVisibility(View.GONE);
		pIPLockEdit_Frame.scrollView5.setVisibility(View.GONE);
		pIPLockEdit_Frame.stickerNoneImage.setVisibility(View.GONE);
		pIPLockEdit_Frame.layout1Container.setVisibility(View.GONE);

		pIPLockEdit_Frame.layout3.setVisibility(View.GONE);
		pIPLockEdit_Frame.layout7.setVisibility(View.GONE);
		pIPLockEdit_Frame.layout8.setVisibility(View.GONE);

		// visibleFlag is false after this, whatever its earlier value.
		if (pIPLockEdit_Frame.visibleFlag == true) {
			pIPLockEdit_Frame.visibleFlag = false;
		}
		
	}
}
