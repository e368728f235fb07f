/*
 * On tap, decodes overlay ovr3 into frame.previewBitmap and blends it with frame.baseBitmap
 * through PIPLockEdit_Frame.blendBitmaps. It then scales the result, without filtering, to
 * defaultBitmap's size and shows it in setEffectImage.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

 class OverlayPreview3Listener
    implements android.view.View.OnClickListener
{

    final PIPLockEdit_Frame frame;

    OverlayPreview3Listener(PIPLockEdit_Frame frame)
    {
       this.frame = frame;
    }

    public void onClick(View view)
    {
        frame.previewBitmap = BitmapFactory.decodeResource(frame.getResources(), R.drawable.ovr3);

        try
        {
            Bitmap bitmap = PIPLockEdit_Frame.blendBitmaps(frame.baseBitmap,  frame.previewBitmap, 255, 50);
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap,  frame.defaultBitmap.getWidth(),  frame.defaultBitmap.getHeight(), false);
            frame.setEffectImage.setImageBitmap(bitmap1);
            return;
        }
        catch (OutOfMemoryError outofmemoryerror)
        {
            // Running out of memory leaves the shown image as it was, while previewBitmap keeps
            // the new decode.
            return;
        }
    }
}
