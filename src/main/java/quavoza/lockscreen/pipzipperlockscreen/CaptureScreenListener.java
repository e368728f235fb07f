/*
 * Takes a snapshot of the rll4 layout through its drawing cache and gives it a new random UUID as
 * file name. It then rescales the snapshot to the size of ImageUtil.cachedBitmap and hands it to
 * owner.saveImageFile with the value 50.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.UUID;

class CaptureScreenListener implements View.OnClickListener {
    final PIPLockEdit_Frame owner;

    CaptureScreenListener(PIPLockEdit_Frame owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) owner.findViewById(R.id.rll4);
        relativeLayout.setDrawingCacheEnabled(true);
        owner.drawnBitmap = relativeLayout.getDrawingCache();
        owner.fileName = UUID.randomUUID().toString();

        int bw = ImageUtil.cachedBitmap.getWidth();
        int bh = ImageUtil.cachedBitmap.getHeight();

        // Filtering is off, so a layout of 1080x1920 scaled to a 720x1280 cached bitmap takes
        // pixels by nearest sampling, without smoothing.
        owner.drawnBitmap = Bitmap.createScaledBitmap(owner.drawnBitmap, bw, bh, false);
        owner.saveImageFile(owner.fileName, 50, owner.drawnBitmap);
        relativeLayout.setDrawingCacheEnabled(false);
    }
}
