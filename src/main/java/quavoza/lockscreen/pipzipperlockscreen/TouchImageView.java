/*
 * An image view whose single matrix first fits the bitmap and then collects every pan and pinch. A
 * new bitmap or a new view size resets the matrix through fit(), which drops earlier moves. Each
 * touch event goes to the scale detector first, and a one-finger move then pans the image. Every
 * change pushes the matrix back to the view and tells the listener.
 */
package quavoza.lockscreen.pipzipperlockscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows its bitmap fitted inside the view. One finger pans it and two fingers pinch-zoom it, so a
 * capture of the surrounding crop frame holds what the user framed.
 */
public class TouchImageView extends ImageView {

	/** Told each time the image moves or zooms. */
	public interface OnTouchImageViewListener {
		void onMove();
	}

	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private OnTouchImageViewListener listener;
	private float lastX, lastY;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without the MATRIX scale type the view would ignore setImageMatrix.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Scaling about the focus point keeps the spot between the fingers in place, and
				// factors multiply, so zoom accumulates across gestures.
				matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(),
						detector.getFocusY());
				moved();
				return true;
			}
		});
	}

	public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
		this.listener = listener;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	/** Shows the whole bitmap, centred and as large as the view allows. */
	private void fit() {
		Drawable drawable = getDrawable();
		// Before layout the width is 0, so fitting waits for onSizeChanged. Example: a 300×200
		// bitmap in a 600×600 view scales by 2 to 600×400 and moves down 100 to be centred.
		if (drawable != null && getWidth() > 0) {
			matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
					new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
			setImageMatrix(matrix);
		}
	}

	private void moved() {
		setImageMatrix(matrix);
		if (listener != null) {
			listener.onMove();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event first, so isInProgress() is current for the pan check
		// below.
		scaleDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
				&& !scaleDetector.isInProgress()) {
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			moved();
		}
		// When the first finger lifts, the next move comes from the finger that stays.
		int stays = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		// These are updated on every event, DOWN included, so the first move pans by its distance
		// from the touch-down point.
		lastX = event.getX(stays);
		lastY = event.getY(stays);
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}
}
