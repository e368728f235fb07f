/*
 * Sets stickerOverlayView's background to preset image backgroundIds[10] and passes the
 * application context. The resource is decoded into a new BitmapDrawable on every click, and
 * backgroundIds must hold at least 11 entries.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class PresetBackground10Listener implements View.OnClickListener {
    final PIPLockEdit_Frame owner;
    PresetBackground10Listener(PIPLockEdit_Frame owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        owner.stickerOverlayView.setBackground(owner.getApplicationContext(),
                new BitmapDrawable(owner.getResources(),
                        BitmapFactory.decodeResource(owner.getResources(), owner.backgroundIds[10])));
    }
}
