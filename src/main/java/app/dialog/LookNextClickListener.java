/*
 * Click handler for the exit dialog; unlike the buy-next and quit handlers, it dismisses even when
 * a listener is set.
 */
package app.dialog;

import android.view.View;

/**
 * Look-next button of the exit dialog: calls the listener, if any, then closes the dialog.
 */
class LookNextClickListener implements View.OnClickListener {
	final ExitDialog owner;

	LookNextClickListener(ExitDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null)
			owner.listener.lookNextCallback();
		owner.dismiss();
	}
}
