/*
 * Lays out a FrameLayout whose height is its measured width times an aspect ratio, square by
 * default. When inflated from XML the ratio comes from the SquareLayout aspectRatio attribute, and
 * onMeasure then hands exact width and height specs to the FrameLayout measuring, so children are
 * measured inside that box.
 */
package com.zenbetec.upup.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zenbetec.upup.R;

public class SquareFrameLayout extends FrameLayout {
	/**
	 * The default of 1 also covers the one-argument constructor, which reads no attributes.
	 */
	private float aspectRatio = 1.0f;

	public SquareFrameLayout(Context context) {
		super(context);
	}

	public SquareFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A missing aspectRatio attribute keeps the ratio at 1.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout);
		aspectRatio = a.getFloat(R.styleable.SquareLayout_aspectRatio, 1);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height follows the measured width scaled by the aspect ratio
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		// Example: width 300 with ratio 1.5 gives height 450; the int cast drops any fraction, so
		// 301 at 1.5 gives 451.
		int height = (int) (width * aspectRatio);
		setMeasuredDimension(width, height);
		// Measuring again with EXACTLY specs sizes the children to the computed box, and
		// FrameLayout sets the measured size once more from these specs.
		super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
	}

	public float getAspectRatio() {
		return aspectRatio;
	}

	/**
	 * A new ratio is used only on the next measure pass; this setter does not request a new
	 * layout.
	 */
	public void setAspectRatio(float aspectRatio) {
		this.aspectRatio = aspectRatio;
	}
}
