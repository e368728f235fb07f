/*
 * Receives the colour chosen in the picker through callback a and applies it at once:
 * owner.colorButton takes it as background and owner.textColor keeps it for later text drawing.
 * Null entries in allColors are passed over.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.DialogInterface;

class ColorPickedListener implements com.a.a.a.a_2 {
    final PIPLockEdit_Frame owner;
    ColorPickedListener(PIPLockEdit_Frame owner) { this.owner = owner; }

    @Override
    public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        owner.colorButton.setBackgroundColor(selectedColor);
        owner.textColor = selectedColor;
        if (allColors != null) {
            StringBuilder sb = null;
            for (Integer i : allColors) {
                if (i != null) {
                    if (sb == null) sb = new StringBuilder("Color List:");
                    sb.append("\r\n#" + Integer.toHexString(i).toUpperCase());
                }
            }
        }
    }
}
