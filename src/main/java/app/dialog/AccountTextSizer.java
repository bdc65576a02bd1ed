/*
 * Keeps the account text scaled to its view's height by resizing it on each layout pass.
 */
package app.dialog;

import android.util.TypedValue;
import android.view.ViewTreeObserver;

class AccountTextSizer implements ViewTreeObserver.OnGlobalLayoutListener {
	final ServiceCenterDialog owner;

	AccountTextSizer(ServiceCenterDialog owner) {
		this.owner = owner;
	}

	// Fits the text size to the view's measured height.
	@Override
	public void onGlobalLayout() {
		int textViewHeight = owner.accountText.getMeasuredHeight();
		// The size is in raw pixels, 10 below the height: a 60 px tall view gets 50 px text.
		owner.accountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewHeight - 10);
	}
}
