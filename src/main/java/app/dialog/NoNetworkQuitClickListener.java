/*
 * Click handler holding a NoNetworkDialog; with a listener set it hands over owner.getDialog() and
 * leaves the dialog open for the callback to handle.
 */
package app.dialog;

import android.view.View;

/**
 * Quit button of the no-network dialog.
 * Without a listener the button only closes the dialog.
 */
class NoNetworkQuitClickListener implements View.OnClickListener {
	final NoNetworkDialog owner;

	NoNetworkQuitClickListener(NoNetworkDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null)
			owner.listener.quitCallBack(owner.getDialog());
		else
			owner.dismiss();
	}
}
