/*
 * Shrinks its text to fit the view's width: starting at 100 px, the size drops by 1 px until the
 * text's measured width fits inside the padding or the 10 px floor is reached. The fit runs when
 * the text changes and when the width changes.
 */
package com.quavino.wawag.cn.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import app.util.LogUtil;

public class AutoAjustSizeTextView extends TextView {
	private static float	MIN_TEXT_SIZE	= 10;
	private static float	MAX_TEXT_SIZE	= 100;
	// Attributes
	private Paint			paint;
	private float			minTextSize, maxTextSize;
	
	public AutoAjustSizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}
	
	private void initPaint() {
		paint = new Paint();
		paint.set(this.getPaint());
		paint.setTextAlign(Paint.Align.CENTER);
		maxTextSize = MAX_TEXT_SIZE;
		minTextSize = MIN_TEXT_SIZE;
	}
	
	private void autoFitText(String text, int textWidth, int textHeight) {
		// Before layout the width is 0, so the text is left unchanged until onSizeChanged.
		if (textWidth <= 0) {
			return;
		}
		LogUtil.info("tag1", "text=" + text);
		LogUtil.info("tag1", "textWidth=" + textWidth + ",textHeight=" + textHeight);
		LogUtil.info("tag1", "PaddingLeft=" + getPaddingLeft() + ",PaddingRight()=" + getPaddingRight()
				+ ",PaddingTop()=" + getPaddingTop() + ",PaddingBottom()=" + getPaddingBottom());
		int targetWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
		// targetHeight is only logged; height never limits the size.
		int targetHeight = textHeight - this.getPaddingTop() - this.getPaddingBottom();
		LogUtil.info("tag1", "availableWidth:" + targetWidth + ",availableHeight:" + targetHeight);
		
		float px = maxTextSize;
		paint.setTextSize(px);
		
		// shrink the text size step by step until the text fits the available width
		while ((px > minTextSize) && (paint.measureText(text) > targetWidth)) {
			px--;
			// Clamping keeps the result at the 10 px floor even if the text still overflows.
			if (px <= minTextSize) {
				px = minTextSize;
				break;
			}
			paint.setTextSize(px);
			LogUtil.info("tag1", "for -- px:" + px);
		}
		
		// Pixel units match the sizes used for measuring.
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
	}
	
	@Override
	protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
		super.onTextChanged(text, start, before, after);
		LogUtil.info("tag1", "onTextChanged,Width = " + this.getWidth() + ",Height = " + this.getHeight());
		autoFitText(text.toString(), this.getWidth(), this.getHeight());
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		LogUtil.info("tag1", "onSizeChanged,w = " + w + ",h = " + h + ",oldw = " + oldw + ",oldh = " + oldh);
		// A change in height alone does not refit the text.
		if (w != oldw) {
			autoFitText(getText().toString(), w, h);
		}
		
	}
}
