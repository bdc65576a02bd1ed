package app.dialog;

import android.view.View;

/**
 * Close button handler. It keeps the dialog only to dismiss it.
 */
class DismissClickListener implements View.OnClickListener {
	final ServiceCenterDialog owner;

	DismissClickListener(ServiceCenterDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
}
