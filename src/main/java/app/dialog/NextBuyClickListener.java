/*
 * Click handler holding an AuthTipDialog; it passes owner.getDialog() to the callback, which must
 * close the dialog itself since no dismiss follows.
 */
package app.dialog;

import android.view.View;

/**
 * Buy-next button of the authorization tip dialog.
 * Without a listener the button only closes the dialog.
 */
class NextBuyClickListener implements View.OnClickListener {
	final AuthTipDialog owner;

	NextBuyClickListener(AuthTipDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null)
			owner.listener.nextBuyCallback(owner.getDialog());
		else
			owner.dismiss();
	}
}
