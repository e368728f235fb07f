// Replacement for the colour-picker library's dialog builder: an AlertDialog holding a flower of
// colour petals; a touch picks a petal's colour, "ok" hands the picked colour on.
package com.a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.a.a.f;
import com.a.a.g;

public class b {

    private final AlertDialog.Builder builder;
    private final Palette palette;
    private g pickListener;

    private b(Context context) {
        builder = new AlertDialog.Builder(context);
        palette = new Palette(context);
    }

    public static b a(Context context) {
        return new b(context);
    }

    public b a(String title) {
        builder.setTitle(title);
        return this;
    }

    public b a(int initialColor) {
        palette.color = initialColor;
        return this;
    }

    /** FLOWER is the only wheel there is. */
    public b a(f wheelType) {
        // The wheel type is ignored here, so the palette always draws its petals in one ring,
        // whereas the library's builder uses this argument to choose how its wheel is drawn.
        return this;
    }

    /** The number of petals. */
    public b b(int density) {
        palette.density = density;
        return this;
    }

    public b a(g listener) {
        pickListener = listener;
        return this;
    }

    public b a(String text, final a_2 listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.a(dialog, palette.color, new Integer[]{palette.color});
            }
        });
        return this;
    }

    public b a(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public b a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /** The colour of the ring drawn round the picked petal. */
    public b c(int ringColor) {
        palette.ringColor = ringColor;
        return this;
    }

    public AlertDialog a() {
        builder.setView(palette);
        return builder.create();
    }

    private class Palette extends View {
        int color = Color.WHITE, density = 12, ringColor = Color.WHITE;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Palette(Context context) {
            super(context);
            setMinimumHeight((int) (240 * context.getResources().getDisplayMetrics().density));
        }

        float petalRadius() {
            return Math.min(getWidth(), getHeight()) / 8f;
        }

        float[] petalCentre(int i) {
            double angle = 2 * Math.PI * i / density;
            float reach = Math.min(getWidth(), getHeight()) / 2f - petalRadius();
            return new float[]{getWidth() / 2f + reach * (float) Math.cos(angle), getHeight() / 2f + reach * (float) Math.sin(angle)};
        }

        int petalColor(int i) {
            return Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = petalRadius();
            for (int i = 0; i < density; i++) {
                float[] c = petalCentre(i);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(petalColor(i));
                canvas.drawCircle(c[0], c[1], r, paint);
                if (petalColor(i) == color) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(r / 5);
                    paint.setColor(ringColor);
                    canvas.drawCircle(c[0], c[1], r, paint);
                }
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 1.5f, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float r = petalRadius();
            for (int i = 0; i < density; i++) {
                float[] c = petalCentre(i);
                if (Math.hypot(event.getX() - c[0], event.getY() - c[1]) <= r) {
                    color = petalColor(i);
                    if (pickListener != null) {
                        pickListener.a(color);
                    }
                    invalidate();
                }
            }
            return true;
        }
    }
}
