/*
 * Click handler that undoes preview edits in the frame editor without capturing drawingLayout.
 * setEffectImage goes back to the baseBitmap stored by an earlier capture in another listener,
 * stickers and the border are cleared, and the tool panels and none markers collapse.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

/**
 * Unlike ResetFrameListener, this restores the last captured baseBitmap without recapturing and also
 * removes the border image. Only scrollView1 stays visible, and enabledFlag always ends false.
 */
class ResetPreviewListener implements View.OnClickListener {
	final PIPLockEdit_Frame pIPLockEdit_Frame;

	ResetPreviewListener(PIPLockEdit_Frame pIPLockEdit_Frame) {
		this.pIPLockEdit_Frame = pIPLockEdit_Frame;
	}

	@Override
	public void onClick(View arg0) {
		pIPLockEdit_Frame.layout1.setVisibility(View.GONE);
		pIPLockEdit_Frame.setEffectImage.setImageBitmap(pIPLockEdit_Frame.baseBitmap);
		pIPLockEdit_Frame.stickerOverlayView.clearStickers();
		// Passing null empties the border view, so it shows no border until one is picked again.
		pIPLockEdit_Frame.borderSetImage.setImageBitmap(null);
		pIPLockEdit_Frame.scrollView1.setVisibility(View.VISIBLE);
		pIPLockEdit_Frame.removeStickerImage.setVisibility(View.GONE);
		pIPLockEdit_Frame.scrollView3.setVisibility(View.GONE);
		pIPLockEdit_Frame.effectNoneImage.setVisibility(View.GONE);
		pIPLockEdit_Frame.borderNoneImage.setVisibility(View.GONE);
		pIPLockEdit_Frame.scrollView4.setVisibility(View.GONE);
		pIPLockEdit_Frame.overlayNoneImage.setVisibility(View.GONE);
		pIPLockEdit_Frame.scrollView5.setVisibility(View.GONE);
		pIPLockEdit_Frame.stickerNoneImage.setVisibility(View.GONE);
		pIPLockEdit_Frame.layout3.setVisibility(View.GONE);
		// Also closes layout1Container, which the ShowBackgroundPanel listeners open.
		pIPLockEdit_Frame.layout1Container.setVisibility(View.GONE);

		pIPLockEdit_Frame.layout7.setVisibility(View.GONE);
		pIPLockEdit_Frame.layout8.setVisibility(View.GONE);
		if (pIPLockEdit_Frame.enabledFlag == true) {
			pIPLockEdit_Frame.enabledFlag = false;
			
		}
	}
}
