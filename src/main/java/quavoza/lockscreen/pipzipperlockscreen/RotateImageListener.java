/*
 * Rotates the shared ImageUtil.currentBitmap a quarter turn clockwise on each click and shows the
 * result in the given TouchImageView.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class RotateImageListener implements View.OnClickListener {

    final Activity backgroundActivity;
    private final TouchImageView imageView;

    RotateImageListener(Activity backgroundActivity, TouchImageView imageView) {
        this.backgroundActivity = backgroundActivity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(90f);
            // A 90 degree turn swaps the sides, so a 1080x1920 bitmap becomes 1920x1080, and the
            // filter flag smooths the resampling. Any exception, such as one from a null bitmap,
            // is swallowed and the image stays as it was.
            ImageUtil.currentBitmap = Bitmap.createBitmap(ImageUtil.currentBitmap, 0, 0, ImageUtil.currentBitmap.getWidth(), ImageUtil.currentBitmap.getHeight(), matrix, true);
            imageView.setImageBitmap(ImageUtil.currentBitmap);
        } catch (Exception e) {
        }
    }
}
