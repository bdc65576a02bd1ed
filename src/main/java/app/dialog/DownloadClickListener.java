/*
 * Click handler bound to one ServiceCenterDialog; it uses that dialog's activity field as the
 * context for the launch.
 */
package app.dialog;

import android.view.View;

import com.quavino.wawag.cn.activity.main.DownloadMobileVersionActivity;

class DownloadClickListener implements View.OnClickListener {
	final ServiceCenterDialog owner;

	DownloadClickListener(ServiceCenterDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Opens the mobile version download screen, then dismisses.
		DownloadMobileVersionActivity.launch(owner.activity);
		owner.dismiss();
	}
}
