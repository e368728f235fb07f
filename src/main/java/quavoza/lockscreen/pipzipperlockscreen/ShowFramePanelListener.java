package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

 class ShowFramePanelListener
    implements android.view.View.OnClickListener
{

    final PIPLockEdit_Frame frame;

    ShowFramePanelListener(PIPLockEdit_Frame frame)
    {
       this.frame = frame;
    }

    public void onClick(View view)
    {
        // 8 is View.GONE and 0 is View.VISIBLE. This click shows layout1Container and scrollView4,
        // and hides the other panels.
        frame.layout1Container.setVisibility(0);
        frame.scrollView3.setVisibility(8);
        frame.effectNoneImage.setVisibility(8);
        frame.overlayNoneImage.setVisibility(8);
        frame.stickerNoneImage.setVisibility(8);
        frame.layout3.setVisibility(8);
        frame.brightImage.setVisibility(8);
        frame.contrastImage.setVisibility(8);
        frame.layout7.setVisibility(8);
        frame.layout8.setVisibility(8);
        frame.scrollView4.setVisibility(0);
        frame.scrollView5.setVisibility(8);
        frame.scrollView1.setVisibility(8);
        frame.layout1.setVisibility(8);
        frame.borderNoneImage.setVisibility(8);
        // This recaptures drawingLayout into bitmapC, so the frame preview uses the current
        // layout.
        frame.bitmapC = frame.captureLayout(frame.drawingLayout);
    }
}
