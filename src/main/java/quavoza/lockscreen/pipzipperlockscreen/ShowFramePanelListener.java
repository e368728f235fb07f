/*
 * Switches the editor to the frame panel on tap. It hides the brightness and contrast images,
 * layout3, layout7 and layout8, and of the scroll areas it shows only scrollView4, then snapshots
 * drawingLayout into frame.baseBitmap.
 */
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
        // This click shows layout1Container and scrollView4, and hides the other panels.
        frame.layout1Container.setVisibility(View.VISIBLE);
        // The panel listeners each set this same group of fifteen views, so a view added to one
        // listener keeps whatever state an earlier tap left unless the other listeners set it too.
        frame.scrollView3.setVisibility(View.GONE);
        frame.effectNoneImage.setVisibility(View.GONE);
        frame.overlayNoneImage.setVisibility(View.GONE);
        frame.stickerNoneImage.setVisibility(View.GONE);
        frame.layout3.setVisibility(View.GONE);
        frame.brightImage.setVisibility(View.GONE);
        frame.contrastImage.setVisibility(View.GONE);
        frame.layout7.setVisibility(View.GONE);
        frame.layout8.setVisibility(View.GONE);
        frame.scrollView4.setVisibility(View.VISIBLE);
        frame.scrollView5.setVisibility(View.GONE);
        frame.scrollView1.setVisibility(View.GONE);
        frame.layout1.setVisibility(View.GONE);
        frame.borderNoneImage.setVisibility(View.GONE);
        // This recaptures drawingLayout into baseBitmap, so the frame preview uses the current
        // layout.
        frame.baseBitmap = frame.captureLayout(frame.drawingLayout);
    }
}
