/*
 * Re-renders the edited image as the contrast bar moves. It scales R, G and B of frame.baseBitmap
 * by one factor into a new ARGB_8888 bitmap of the same size and shows it in setEffectImage.
 * Unlike the brightness listener, the result is only displayed and is not stored on the frame.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

 class ContrastSeekListener
    implements android.widget.SeekBar.OnSeekBarChangeListener
{

    final PIPLockEdit_Frame frame;

    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        try
        {
            // Stays 0 if any step throws; it is set to 1 only once the image is shown.
            frame.currentIndex = 0;
            Bitmap bitmap = Bitmap.createBitmap(frame.baseBitmap.getWidth(), frame.baseBitmap.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            // The factor is (progress + 64) / 128: progress 0 gives 0.5, 64 gives 1.0 (unchanged)
            // and 128 gives 1.5; alpha keeps a factor of 1.
            float f = (float)((progress + 64) / 128D);
            ColorMatrix colormatrix = new ColorMatrix();
            colormatrix.set(new float[] {
                f, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, f, 0.0F, 0.0F, 0.0F, 
                0.0F, 0.0F, f, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F
            });
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(colormatrix));
            (new Canvas(bitmap)).drawBitmap(frame.baseBitmap, 0.0F, 0.0F, paint);
            frame.setEffectImage.setImageBitmap(bitmap);
            frame.currentIndex = 1;
            return;
        }
        catch (Exception exception)
        {
            frame.showToast("Error !!! limited memory");
        }
    }

    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekbar)
    {
    }

     ContrastSeekListener(PIPLockEdit_Frame frame)
    {
       this.frame = frame;
    }
}
