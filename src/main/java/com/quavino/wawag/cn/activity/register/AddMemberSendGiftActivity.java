/*
 * Shows a registration QR code screen: it builds a URL from a fixed prefix, the device id and the
 * current account id, then draws it once the image view is laid out. The back button and the back
 * key both return to MainActivity with code 1345 and close this screen.
 */
package com.quavino.wawag.cn.activity.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import constants.AppConstants;
import app.util.DeviceUtils;
import app.util.DrawableUtils;
import app.util.LogUtil;
import app.util.ToastUtil;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.activity.base.BaseActivity;
import com.quavino.wawag.cn.activity.main.MainActivity;

@SuppressLint("NewApi")
public class AddMemberSendGiftActivity extends BaseActivity {
	private static final String	REGISTER_URL_PREFIX	= "http://register.example/web.php/Register/ott/DeviceUID/";
	
	private View				backButton, titleView99, titleView100, parentView;
	
	/**
	 * Package-private so AddMemberQRCodeLayoutListener can draw into it.
	 */
	ImageView					qrCodeImage;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_member_send_gift;
	}
	
	@Override
	protected void initData() {
		// Views are looked up before listeners are set, which assumes BaseActivity calls initData
		// ahead of initListeners.
		initViews();
	}
	
	private void initViews() {
		parentView = findViewById(R.id.add_member_send_gift_parent);
		titleView99 = findViewById(R.id.titletext99);
		titleView100 = findViewById(R.id.titletext100);
		qrCodeImage = (ImageView) findViewById(R.id.register_qrcode);
		backButton = findViewById(R.id.back);
		
		// The QR code must be set up after qrCodeImage is found, because its layout observer is
		// used.
		showRegisterQRCode(REGISTER_URL_PREFIX);
		
		initBackgrounds();
	}
	
	/**
	 * The URL is prefix + device id + "/EquipID/" + account id; for example, device id "abc" and
	 * account "7" append "abc/EquipID/7" to the prefix.
	 */
	private void showRegisterQRCode(final String urlPrefix) {
		if (!TextUtils.isEmpty(urlPrefix)) {
			final String registerQRCode = new StringBuilder(urlPrefix).append(DeviceUtils.getDeviceId(context))
					.append("/EquipID/").append(AppConstants.currentAccountId).toString();
			LogUtil.info("registerQRCode = " + registerQRCode);
			// Drawing is deferred to a global layout callback rather than done immediately.
			qrCodeImage.getViewTreeObserver().addOnGlobalLayoutListener(
					new AddMemberQRCodeLayoutListener(this, registerQRCode));
		} else {
			// An empty prefix shows an error toast and closes the screen without drawing anything.
			ToastUtil.displayToast("二维码注册图片有误");
			finish();
		}
	}
	
	private void initBackgrounds() {
		parentView.setBackgroundDrawable(DrawableUtils.getDrawable(context, "backgroundpay2.png"));
		
		titleView99.setBackgroundDrawable(DrawableUtils.getDrawable(context, "titletext99.png"));
		titleView100.setBackgroundDrawable(DrawableUtils.getDrawable(context, "titletext100.png"));
		
		backButton.setBackgroundDrawable(DrawableUtils.getStateDrawableNPF(context, "button0007.png",
				"button0009.png", "button0009.png"));
	}
	
	@Override
	protected void initListeners() {
		backButton.setOnClickListener(new AddMemberSendGiftClickListener(this));
	}
	
	/**
	 * Starts this screen with a plain intent that carries no extras.
	 */
	public static void launch(Context context) {
		Intent intent = new Intent(context, AddMemberSendGiftActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			MainActivity.launch(context, 1345);
			finish();
			return super.onKeyDown(keyCode, event);
		} else {
			return true;
		}
	}
	
}
