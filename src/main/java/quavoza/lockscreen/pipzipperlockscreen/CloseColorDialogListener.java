/*
 * Closes the text dialog from its close icon, then puts the owner's textImage back to the button24
 * drawable on a fixed blue background.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

class CloseColorDialogListener implements View.OnClickListener {
    final OpenColorDialogListener parent;
    private final Dialog dialog;

    CloseColorDialogListener(OpenColorDialogListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        parent.owner.textImage.setImageResource(R.drawable.button24);
        parent.owner.textImage.setBackgroundColor(Color.parseColor("#266194"));
    }
}
