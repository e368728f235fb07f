/*
 * On click, captures the crop layout as a bitmap and makes it ImageUtil.currentBitmap. It then
 * shows the bitmap in the activity's selectedImage, stores it as Base64 under saveimage in MyPref
 * and closes the dialog.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

class SaveImageListener implements View.OnClickListener {
    final PIPLockActivity_Background backgroundActivity;
    private final RelativeLayout layout;
    private final Dialog dialog;

    SaveImageListener(PIPLockActivity_Background backgroundActivity, RelativeLayout layout, Dialog dialog) {
        this.backgroundActivity = backgroundActivity;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Bitmap b = PIPLockActivity_Background.getViewBitmap(layout);

        // When the capture returns null, nothing is stored or shown and the dialog stays open.
        if (b != null) {
            ImageUtil.currentBitmap = b;
            backgroundActivity.selectedImage.setImageBitmap(ImageUtil.currentBitmap);
            // The bitmap is stored as text because SharedPreferences holds strings, not binary
            // data.
            final String mainbase64EncodedImage = PIPLockActivity_Background.toBase64(ImageUtil.currentBitmap);
            SharedPreferences prefs = backgroundActivity.getApplicationContext().getSharedPreferences(
                    "MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editer = prefs.edit();
            editer.putString("saveimage", mainbase64EncodedImage);
            // commit writes synchronously, so the stored image is in place before the dialog
            // closes.
            editer.commit();
            dialog.dismiss();
        }
    }
}
