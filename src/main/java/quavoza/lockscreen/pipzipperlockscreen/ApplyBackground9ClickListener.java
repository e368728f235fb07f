/*
 * Click handler that decodes the resource at backgroundIds[9], wraps it in a BitmapDrawable and
 * passes it with the application context to the frame's stickerOverlayView.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class ApplyBackground9ClickListener implements View.OnClickListener {
    final PIPLockEdit_Frame frame;

    ApplyBackground9ClickListener(PIPLockEdit_Frame frame){
        this.frame=frame;
    }
    @Override
    public void onClick(View view) {

        // Index 9 needs backgroundIds to hold at least ten ids, or this throws
        // ArrayIndexOutOfBoundsException.
        frame.stickerOverlayView.applyDrawable(frame.getApplicationContext(), new BitmapDrawable(frame.getResources(), BitmapFactory.decodeResource(frame.getResources(), frame.backgroundIds[9])));


    }
}
