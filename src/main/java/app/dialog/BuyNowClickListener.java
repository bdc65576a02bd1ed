package app.dialog;

import android.view.View;

import com.quavino.wawag.cn.activity.pay.GoodsPriceActivity;

import basedialog.BaseDialogFragment;

/**
 * Buy-now button of the authorization dialogs: opens the price screen, then closes the dialog.
 */
class BuyNowClickListener implements View.OnClickListener {
	final BaseDialogFragment owner;

	BuyNowClickListener(BaseDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		GoodsPriceActivity.launch(owner.activity);
		owner.dismiss();
	}
}
