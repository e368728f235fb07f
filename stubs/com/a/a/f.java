// Replacement for the colour-picker library: the kinds of colour wheel (the palette draws the one kind).
package com.a.a;

public enum f {
    FLOWER
}
