package quavoza.lockscreen.pipzipperlockscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Shares the current drawing layout through the system chooser as an image/jpeg stream.
 */
class ShareImageListener implements View.OnClickListener {
    final PIPLockEdit_Frame owner;
    ShareImageListener(PIPLockEdit_Frame owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        // Captures the layout again so the shared image shows the latest edits. This capture also
        // replaces owner.baseBitmap.
        owner.baseBitmap = owner.captureLayout(owner.drawingLayout);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");

        Uri uri = owner.saveBitmapToUri(owner.getApplicationContext(), owner.baseBitmap);

        share.putExtra(Intent.EXTRA_STREAM, uri);
        owner.startActivity(Intent.createChooser(share, "Share image using"));
    }
}
