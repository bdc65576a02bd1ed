package app.dialog;

import android.view.View;

import basedialog.BaseDialogFragment;

/**
 * Button that only closes its dialog.
 */
class CloseClickListener implements View.OnClickListener {
	final BaseDialogFragment owner;

	CloseClickListener(BaseDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
}
