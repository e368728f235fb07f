// Replacement for the sticker-layer library: a view that draws drawables over the picture and
// lets a touch drag the one under the finger.
package a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class h extends View {

    private final List<Drawable> stickers = new ArrayList<>();
    private Drawable dragged;
    private float lastX, lastY;

    public h(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the drawable in the middle of the layer, on top, at most half the layer's size. */
    public void addDrawable(Context context, Drawable drawable) {
        float w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        float scale = Math.min(1f, Math.min(getWidth() / 2f / w, getHeight() / 2f / h));
        int sw = Math.round(w * scale), sh = Math.round(h * scale);
        int left = (getWidth() - sw) / 2, top = (getHeight() - sh) / 2;
        drawable.setBounds(left, top, left + sw, top + sh);
        stickers.add(drawable);
        invalidate();
    }

    public void applyDrawable(Context context, Drawable drawable) {
        addDrawable(context, drawable);
    }

    public void a(Context context, Drawable drawable) {
        addDrawable(context, drawable);
    }

    /** The picture behind the stickers, stretched over the layer. */
    public void setBackground(Context context, Drawable drawable) {
        setBackground(drawable);
    }

    /** Removes the stickers and the background picture. */
    public void clear() {
        stickers.clear();
        setBackground(null);
        invalidate();
    }

    public void clearStickers() {
        clear();
    }

    public void reset() {
        clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Drawable sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX(), y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (int i = stickers.size() - 1; i >= 0 && dragged == null; i--) {
                    if (stickers.get(i).getBounds().contains(x, y)) {
                        dragged = stickers.get(i);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    Rect bounds = dragged.copyBounds();
                    bounds.offset(Math.round(event.getX() - lastX), Math.round(event.getY() - lastY));
                    dragged.setBounds(bounds);
                    invalidate();
                }
                break;
            default:
                dragged = null;
                return false;
        }
        lastX = event.getX();
        lastY = event.getY();
        return dragged != null;
    }
}
