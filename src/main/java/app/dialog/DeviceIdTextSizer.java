/*
 * Keeps the device ID text scaled to its view's height by resizing it on each layout pass.
 */
package app.dialog;

import android.util.TypedValue;
import android.view.ViewTreeObserver;

class DeviceIdTextSizer implements ViewTreeObserver.OnGlobalLayoutListener {
	final ServiceCenterDialog owner;

	DeviceIdTextSizer(ServiceCenterDialog owner) {
		this.owner = owner;
	}

	// Fits the text size to the view's measured height.
	@Override
	public void onGlobalLayout() {
		int textViewHeight = owner.deviceIdText.getMeasuredHeight();
		// The size is in raw pixels, 10 below the height: a 40 px tall view gets 30 px text.
		owner.deviceIdText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewHeight - 10);
	}
}
