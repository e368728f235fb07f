/*
 * Switches the editor to the effect panel on tap, then snapshots drawingLayout into
 * frame.baseBitmap with captureLayout. It differs from the font panel listener only in showing
 * layout8 instead of layout7.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

 class ShowEffectPanelListener
    implements android.view.View.OnClickListener
{

    final PIPLockEdit_Frame frame;

    ShowEffectPanelListener(PIPLockEdit_Frame frame)
    {
       this.frame = frame;
    }

    public void onClick(View view)
    {
        // This click shows layout1Container, layout8 and layout3, and hides the other panels.
        frame.layout1Container.setVisibility(View.VISIBLE);
        // The panel listeners each set this same group of fifteen views, so a view added to one
        // listener keeps whatever state an earlier tap left unless the other listeners set it too.
        frame.layout7.setVisibility(View.GONE);
        frame.layout8.setVisibility(View.VISIBLE);
        frame.brightImage.setVisibility(View.GONE);
        frame.contrastImage.setVisibility(View.GONE);
        frame.layout1.setVisibility(View.GONE);
        frame.scrollView3.setVisibility(View.GONE);
        frame.effectNoneImage.setVisibility(View.GONE);
        frame.overlayNoneImage.setVisibility(View.GONE);
        frame.stickerNoneImage.setVisibility(View.GONE);
        frame.layout3.setVisibility(View.VISIBLE);
        frame.scrollView4.setVisibility(View.GONE);
        frame.scrollView5.setVisibility(View.GONE);
        frame.scrollView1.setVisibility(View.GONE);
        frame.borderNoneImage.setVisibility(View.GONE);
        // This recaptures drawingLayout into baseBitmap, so later effects start from the current
        // layout.
        frame.baseBitmap = frame.captureLayout(frame.drawingLayout);
    }
}
