/*
 * Each click empties stickerOverlayView through its clear method; the frame's bitmaps are not
 * touched here.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;

 class ClearBackgroundListener
    implements android.view.View.OnClickListener
{

    final PIPLockEdit_Frame frame;

    ClearBackgroundListener(PIPLockEdit_Frame frame)
    {
       this.frame = frame;
    }

    public void onClick(View view)
    {
        frame.stickerOverlayView.clear();
    }
}
