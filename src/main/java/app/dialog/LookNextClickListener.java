package app.dialog;

import android.view.View;

/**
 * Look-next button of the exit dialog.
 * Without a listener the button only closes the dialog.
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
		else
			owner.dismiss();
	}
}
