/*
 * Adds nothing to VideoView but the (Context, AttributeSet) constructor, which passes both
 * straight to the superclass.
 */
package com.quavino.wawag.cn.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that layouts can hold.
 */
public class CustomVideoView extends VideoView {

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
