/*
 * Click handler holding an OtherLoginExitDialog; with a listener set it only calls exitCallback,
 * so the dialog stays open unless the callback closes it.
 */
package app.dialog;

import android.view.View;

/**
 * Exit button of the other-login dialog.
 * Without a listener the button only closes the dialog.
 */
class OtherLoginExitClickListener implements View.OnClickListener {
	final OtherLoginExitDialog owner;

	OtherLoginExitClickListener(OtherLoginExitDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null)
			owner.listener.exitCallback();
		else
			owner.dismiss();
	}
}
