/*
 * Opens the add member screen from the dialog's activity and then closes the dialog.
 */
package app.dialog;

import android.view.View;

import com.quavino.wawag.cn.activity.register.AddMemberSendGiftActivity;

class RegisterClickListener implements View.OnClickListener {
	final ServiceCenterDialog owner;

	RegisterClickListener(ServiceCenterDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AddMemberSendGiftActivity.launch(owner.activity);
		owner.dismiss();
	}
}
