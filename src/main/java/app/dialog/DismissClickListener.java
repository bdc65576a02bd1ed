/*
 * Closes the owning dialog when clicked, with nothing else done first.
 */
package app.dialog;

import android.view.View;

import basedialog.BaseDialogFragment;

class DismissClickListener implements View.OnClickListener {
	final BaseDialogFragment owner;

	DismissClickListener(BaseDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
}
