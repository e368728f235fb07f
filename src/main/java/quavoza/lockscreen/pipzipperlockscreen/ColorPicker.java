/*
 * Colour palette view. onDraw paints two stacked gradients: a hue sweep across, then a white fade
 * over the top half and a black fade over the bottom half. colorAt reproduces that mix with
 * arithmetic, so no pixel is read back from the canvas. Every touch stores the point and its
 * colour, and redraws the ring.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A palette with every hue from left to right, pale at the top and dark at the bottom. A touch
 * picks the colour under the finger, and a ring marks it. White until the first touch.
 */
public class ColorPicker extends View {

	/**
	 * Red appears at both ends, so the sweep wraps: six segments across seven stops.
	 */
	private static final int[] HUES = { Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
			Color.MAGENTA, Color.RED };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * pickX of -1 means no touch yet, and onDraw skips the ring until then.
	 */
	private float pickX = -1, pickY;
	private int color = Color.WHITE;

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getColor() {
		return color;
	}

	/** The colour drawn at (x, y), worked out the way onDraw's two gradients mix. */
	int colorAt(float x, float y) {
		// Positions outside the view clamp to the edges. pos runs from 0 to 6 across the width.
		float pos = clamp(x / getWidth()) * (HUES.length - 1);
		// The min keeps i + 1 in range at the right edge: pos 6 gives i 5 and t 1, which is red.
		int i = Math.min((int) pos, HUES.length - 2);
		int hue = blend(HUES[i], HUES[i + 1], pos - i);
		float shade = clamp(y / getHeight());
		// Shade 0.25 gives halfway from white to the hue, 0.5 gives the pure hue, and 0.75 gives
		// halfway to black.
		return shade < 0.5f ? blend(Color.WHITE, hue, shade * 2) : blend(hue, Color.BLACK, shade * 2 - 1);
	}

	private static float clamp(float t) {
		return Math.max(0f, Math.min(1f, t));
	}

	private static int blend(int from, int to, float t) {
		return Color.rgb(Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
				Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
				Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		paint.setStyle(Paint.Style.FILL);
		// A new gradient is built each draw because it depends on the current width.
		paint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, w, h, paint);
		// White at the top fading to clear at mid-height, then clear fading to black at the
		// bottom, matching the two halves in colorAt.
		paint.setShader(new LinearGradient(0, 0, 0, h, new int[] { Color.WHITE, 0x00FFFFFF, 0x00000000, Color.BLACK },
				new float[] { 0f, 0.5f, 0.5f, 1f }, Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, w, h, paint);
		// Cleared so the ring is drawn in flat colour.
		paint.setShader(null);
		if (pickX >= 0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(4);
			paint.setColor(Color.DKGRAY);
			canvas.drawCircle(pickX, pickY, 16, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		pickX = event.getX();
		pickY = event.getY();
		color = colorAt(pickX, pickY);
		invalidate();
		// Every action, including moves, updates the pick, so dragging tracks the finger.
		// Returning true keeps the move events coming.
		return true;
	}
}
