/*
 * Re-renders the edited image as the brightness bar moves. Each progress change draws
 * frame.baseBitmap through a colour matrix into a fresh ARGB_8888 bitmap of the same size, stores
 * it in brightenedBitmap and shows it in setEffectImage. Work starts from baseBitmap rather than
 * from the last result, so offsets from earlier moves never stack.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.SeekBar;

 class BrightnessSeekListener
    implements android.widget.SeekBar.OnSeekBarChangeListener
{

    final PIPLockEdit_Frame frame;

    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        try
        {
            // currentIndex is 0 while rendering and becomes 1 only after the image is shown; if
            // anything here throws, it stays 0 and a toast appears instead.
            frame.currentIndex = 0;
            frame.brightenedBitmap = Bitmap.createBitmap(frame.baseBitmap.getWidth(), frame.baseBitmap.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            // Centres the bar on 127: progress 127 gives offset 0, progress 0 gives -127 and
            // progress 200 gives +73 per channel.
            progress -= 127;
            ColorMatrix colormatrix = new ColorMatrix();
            // The offset is added to R, G and B, and alpha passes through unchanged.
            colormatrix.set(new float[] {
                1.0F, 0.0F, 0.0F, 0.0F, progress, 0.0F, 1.0F, 0.0F, 0.0F, progress, 
                0.0F, 0.0F, 1.0F, 0.0F, progress, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F
            });
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(colormatrix));
            (new Canvas(frame.brightenedBitmap)).drawBitmap(frame.baseBitmap, 0.0F, 0.0F, paint);
            // The result is kept in frame.brightenedBitmap as well as displayed.
            frame.setEffectImage.setImageBitmap(frame.brightenedBitmap);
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

     BrightnessSeekListener(PIPLockEdit_Frame frame)
    {
       this.frame = frame;
    }
}
