/*
 * Reads the owning dialog's listener field afresh on every click.
 */
package app.dialog;

import android.view.View;

/**
 * Buy-next button of the authorization expiration dialog.
 * Without a listener the button only closes the dialog.
 */
class BuyNextClickListener implements View.OnClickListener {
	final AuthorizationExpirationDialog owner;

	BuyNextClickListener(AuthorizationExpirationDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// When a listener is set the dialog stays open; closing it is left to the callback.
		if (owner.listener != null)
			owner.listener.buyNextCallBack();
		else
			owner.dismiss();
	}
}
