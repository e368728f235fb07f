/*
 * Click handler that loads the ovr10 drawable into the frame's shared previewBitmap, blends it
 * with baseBitmap and shows the result in setEffectImage, scaled to defaultBitmap's size.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class Ovr10ClickListener implements View.OnClickListener {
    final PIPLockEdit_Frame frame;

    Ovr10ClickListener(PIPLockEdit_Frame frame){
        this.frame=frame;
    }
    @Override
    public void onClick(View view) {

        // Set before the blend because the blend reads frame.previewBitmap. An OutOfMemoryError
        // from decoding is not caught.
        frame.previewBitmap= BitmapFactory.decodeResource(frame.getResources(), R.drawable.ovr10);

        // If blending or scaling runs out of memory, setImageBitmap is skipped and the view keeps
        // its earlier image, but previewBitmap already holds ovr10.
        try {

            frame.setEffectImage.setImageBitmap(Bitmap.createScaledBitmap(PIPLockEdit_Frame.blendBitmaps(frame.baseBitmap,frame.previewBitmap,255,50),frame.defaultBitmap.getWidth(),frame.defaultBitmap.getHeight(),false));

        } catch (OutOfMemoryError ex) {

        }


    }
}
