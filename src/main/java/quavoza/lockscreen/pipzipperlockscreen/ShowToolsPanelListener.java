package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

 class ShowToolsPanelListener
    implements android.view.View.OnClickListener
{

    final PIPLockEdit_Frame frame;

    ShowToolsPanelListener(PIPLockEdit_Frame frame)
    {
       this.frame = frame;
    }

    public void onClick(View view)
    {
        // 8 is View.GONE and 0 is View.VISIBLE. This click shows layout3, the brightness and
        // contrast images and scrollView1, and hides the rest.
        frame.layout1Container.setVisibility(8);
        frame.scrollView3.setVisibility(8);
        frame.effectNoneImage.setVisibility(8);
        frame.overlayNoneImage.setVisibility(8);
        frame.stickerNoneImage.setVisibility(8);
        frame.layout3.setVisibility(0);
        frame.brightImage.setVisibility(0);
        frame.contrastImage.setVisibility(0);
        frame.layout7.setVisibility(8);
        frame.layout8.setVisibility(8);
        frame.scrollView4.setVisibility(8);
        frame.scrollView5.setVisibility(8);
        frame.scrollView1.setVisibility(0);
        frame.layout1.setVisibility(8);
        frame.borderNoneImage.setVisibility(8);
        // This takes a fresh snapshot of drawingLayout into bitmapC, the source image that the
        // seek and overlay listeners read.
        frame.bitmapC = frame.captureLayout(frame.drawingLayout);
    }
}
