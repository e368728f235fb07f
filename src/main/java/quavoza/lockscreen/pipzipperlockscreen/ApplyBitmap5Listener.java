/*
 * Click handler that turns one fixed entry of the editor's backgroundIds into a bitmap drawable
 * and adds it to the sticker overlay.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

 class ApplyBitmap5Listener
    implements android.view.View.OnClickListener
{

    /**
     * The editor screen. Its array and overlay are looked up on every click, so they only need to
     * exist by the first click.
     */
    final PIPLockEdit_Frame frame;

    ApplyBitmap5Listener(PIPLockEdit_Frame frame)
    {
       this.frame = frame;
    }

    public void onClick(View view)
    {
        // Each click decodes backgroundIds[5] again and passes a new drawable to
        // stickerOverlayView. The array needs at least 6 entries.
        frame.stickerOverlayView.addDrawable(frame.getApplicationContext(), new BitmapDrawable(frame.getResources(), BitmapFactory.decodeResource(frame.getResources(), frame.backgroundIds[5])));
    }
}
