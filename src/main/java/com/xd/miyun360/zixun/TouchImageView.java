package com.xd.miyun360.zixun;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image, fitted and centred to the view, that a double tap zooms in and out of and a drag moves
 * while zoomed. It tells its pager when it may turn the page: always at its fitted size, and at an
 * edge when zoomed.
 */
public class TouchImageView extends ImageView {

	private static final float ZOOM = 2f;
	private static final long DOUBLE_TAP = 300;

	public boolean onLeftSide;
	public boolean onRightSide;
	private final Matrix matrix = new Matrix();
	/** The image fitted and centred to the view: scale 1, set when the image or the size changes. */
	private final Matrix fit = new Matrix();
	private float scale = 1f;
	private float offsetX;
	private final PointF last = new PointF();
	private long lastTap;

	public TouchImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	/** True while the image is at its fitted size, so the pager may take every swipe. */
	public boolean pagerCanScroll() {
		// The exact comparison holds because scale is only ever set to 1f or ZOOM.
		return scale == 1f;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			last.set(event.getX(), event.getY());
			// A down within 300ms of the previous one toggles between the fitted size and 2x.
			if (event.getEventTime() - lastTap < DOUBLE_TAP) {
				zoom(scale == 1f ? ZOOM : 1f);
			}
			// Updated on every down, so a third quick tap toggles again.
			lastTap = event.getEventTime();
			break;
		case MotionEvent.ACTION_MOVE:
			// A drag moves the image only while zoomed, and only sideways.
			if (scale > 1f) {
				move(event.getX() - last.x);
			}
			last.set(event.getX(), event.getY());
			break;
		default:
			break;
		}
		// Every event is taken, so this view keeps the whole gesture.
		return true;
	}

	private void zoom(float to) {
		scale = to;
		// Zooming centres the image: width 1000 at 2x gives offsetX -500; back at 1x it is 0.
		offsetX = -(getWidth() * (scale - 1)) / 2;
		apply();
	}

	/** Moves the zoomed image sideways, never past its edges. */
	private void move(float dx) {
		// At 2x on width 1000, offsetX stays between -1000 and 0.
		float min = -getWidth() * (scale - 1);
		offsetX = Math.max(min, Math.min(0, offsetX + dx));
		apply();
	}

	private void fit() {
		fit.reset();
		Drawable drawable = getDrawable();
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			fit.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
					new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		}
		apply();
	}

	private void apply() {
		// The fitted matrix comes first, then scaling about the origin, then the shift. The
		// vertical shift centres the image: height 800 at 2x gives -400.
		matrix.set(fit);
		matrix.postScale(scale, scale);
		matrix.postTranslate(offsetX, -(getHeight() * (scale - 1)) / 2);
		setImageMatrix(matrix);
		// At scale 1 offsetX is 0, so both edge flags are true.
		onLeftSide = offsetX >= 0;
		onRightSide = offsetX <= -getWidth() * (scale - 1);
	}
}
