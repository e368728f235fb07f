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
        // This click shows layout3, the brightness and contrast images and scrollView1, and hides
        // the rest.
        frame.layout1Container.setVisibility(View.GONE);
        frame.scrollView3.setVisibility(View.GONE);
        frame.effectNoneImage.setVisibility(View.GONE);
        frame.overlayNoneImage.setVisibility(View.GONE);
        frame.stickerNoneImage.setVisibility(View.GONE);
        frame.layout3.setVisibility(View.VISIBLE);
        frame.brightImage.setVisibility(View.VISIBLE);
        frame.contrastImage.setVisibility(View.VISIBLE);
        frame.layout7.setVisibility(View.GONE);
        frame.layout8.setVisibility(View.GONE);
        frame.scrollView4.setVisibility(View.GONE);
        frame.scrollView5.setVisibility(View.GONE);
        frame.scrollView1.setVisibility(View.VISIBLE);
        frame.layout1.setVisibility(View.GONE);
        frame.borderNoneImage.setVisibility(View.GONE);
        // This takes a fresh snapshot of drawingLayout into baseBitmap, the source image that the
        // seek and overlay listeners read.
        frame.baseBitmap = frame.captureLayout(frame.drawingLayout);
    }
}
