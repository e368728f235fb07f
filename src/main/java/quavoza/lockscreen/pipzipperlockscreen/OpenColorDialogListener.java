/*
 * Opens a text dialog from layout piplockedit_frame_t_d in the free_floating_dialog style and
 * gives its close icon, colour button and font list each a listener. Each listener holds this
 * object and reaches the activity through owner. Only the list listener gets the EditText, so the
 * text is read when a row is tapped. Every click builds a new Dialog and new listeners.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

class OpenColorDialogListener implements View.OnClickListener {
    final PIPLockEdit_Frame owner;
    OpenColorDialogListener(PIPLockEdit_Frame owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(owner, R.style.free_floating_dialog);
        dialog.setContentView(R.layout.piplockedit_frame_t_d);

        EditText editText = (EditText) dialog.findViewById(R.id.dialog_editext1);
        ImageView closeImage = (ImageView) dialog.findViewById(R.id.dialog_close);
        // The close listener keeps the dialog so it can cancel it.
        closeImage.setOnClickListener(new CloseColorDialogListener(this, dialog));

        Button selectColor = (Button) dialog.findViewById(R.id.dialog_color);
        selectColor.setOnClickListener(new ColorButtonListener(this, selectColor));

        ListView listView = (ListView) dialog.findViewById(R.id.dialog_listview);
        // The rows come from owner.fontFiles. A tapped position goes to drawText together with
        // the text typed into editText.
        listView.setAdapter(new FontListAdapter(owner, owner.fontFiles));
        listView.setOnItemClickListener(new ColorListItemListener(this, editText, dialog));
        dialog.show();
    }
}
