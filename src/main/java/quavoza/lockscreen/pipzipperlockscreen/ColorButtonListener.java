/*
 * Forwards a tap on the dialog's colour button to owner.chooseColor, passing the button given at
 * construction rather than the clicked view.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.view.View;
import android.widget.Button;

class ColorButtonListener implements View.OnClickListener {
    final OpenColorDialogListener parent;
    private final Button button;

    ColorButtonListener(OpenColorDialogListener parent, Button button) {
        this.parent = parent;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        parent.owner.chooseColor(button);
    }
}
