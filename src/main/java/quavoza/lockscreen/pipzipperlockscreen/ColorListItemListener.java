/*
 * Handles a tap on a row of the dialog's list. With no text entered it shows an "Add Text" toast
 * and leaves the dialog open. Otherwise it draws the text with the tapped row position, keeps it
 * in owner.text and closes the dialog.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

class ColorListItemListener implements AdapterView.OnItemClickListener {
    final OpenColorDialogListener parent;
    private final EditText text;
    private final Dialog dialog;

    ColorListItemListener(OpenColorDialogListener parent, EditText text, Dialog dialog) {
        this.parent = parent;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parentAV, View view, int position, long id) {
        // Only the exact empty string counts as empty, so text made of spaces is still drawn.
        if (text.getText().toString().equals("")) {
            Toast.makeText(parent.owner, "Add Text", Toast.LENGTH_SHORT).show();
        } else {
            parent.owner.drawText(text.getText().toString(), position);
            parent.owner.text = text.getText().toString();
            dialog.cancel();
        }
    }
}
