// Replacement for the colour-picker library: told of each colour the user touches.
package com.a.a;

public interface g {
    void a(int color);
}
