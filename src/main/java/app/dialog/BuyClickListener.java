/*
 * Sends the user to the goods price screen and then closes the dialog that owns this listener.
 */
package app.dialog;

import android.view.View;

import basedialog.BaseDialogFragment;

import com.quavino.wawag.cn.activity.pay.GoodsPriceActivity;

class BuyClickListener implements View.OnClickListener {
	final BaseDialogFragment owner;

	BuyClickListener(BaseDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		GoodsPriceActivity.launch(owner.activity);
		owner.dismiss();
	}
}
