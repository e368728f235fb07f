// Replacement for the colour-picker library: the "ok" button's listener, handed the picked colour.
package com.a.a.a;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
