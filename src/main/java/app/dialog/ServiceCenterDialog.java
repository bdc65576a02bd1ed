/*
 * Builds the service center dialog. It inflates the layout, looks up its views, fills in the
 * device ID and the account, sets the button images from image files, and shows either register or
 * buy depending on UserSession.isMember(). Click listeners and text sizers are separate classes
 * that hold this dialog and use its activity, dismiss, or package-visible text fields. Member
 * state is read only while the views are built, so later changes show only when the content is
 * built again.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavino.wawag.cn.R;

import app.database.UserSession;
import app.util.DeviceUtils;
import app.util.DrawableUtils;
import basedialog.BaseDialogFragment;

public class ServiceCenterDialog extends BaseDialogFragment {

	private View backgroundView;
	private View titleView;
	private View closeButton;
	private View registerButton;
	private View buyButton;
	private View downloadButton;
	/**
	 * Package-visible so that AccountTextSizer and DeviceIdTextSizer can read the heights of these
	 * two views and set their text sizes.
	 */
	TextView accountText;
	TextView deviceIdText;

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a non-null container, two-argument inflate attaches the layout to it and returns
		// the container, and lookups in bindViews still find the children.
		View view = inflater.inflate(R.layout.dialog_service_center, container);
		bindViews(view);
		// Must come after bindViews, which assigns the button fields these listeners are attached
		// to.
		setClickListeners();
		return view;
	}

	private void bindViews(View view) {
		backgroundView = view.findViewById(R.id.service_center_bg);
		titleView = view.findViewById(R.id.textshow2_1);
		closeButton = view.findViewById(R.id.buttonclose1);
		registerButton = view.findViewById(R.id.register_now);
		buyButton = view.findViewById(R.id.buy_now);
		downloadButton = view.findViewById(R.id.download_apk_qrcode);
		accountText = (TextView) view.findViewById(R.id.curr_account);
		deviceIdText = (TextView) view.findViewById(R.id.device_id);

		// activity is set in BaseDialogFragment.onCreateView before createContentView runs, so it
		// is already available here.
		deviceIdText.setText(DeviceUtils.getDeviceId(activity));
		// Must come after all of the lookups above, because it changes downloadButton as well as
		// accountText.
		updateAccountVisibility();
		setupTextSizing();

		applyBackgrounds();
		updateRegisterBuyVisibility();
	}

	private void setupTextSizing() {
		// Neither listener is removed, so every later layout pass applies the size again.
		accountText.getViewTreeObserver().addOnGlobalLayoutListener(new AccountTextSizer(this));
		deviceIdText.getViewTreeObserver().addOnGlobalLayoutListener(new DeviceIdTextSizer(this));
	}

	private void applyBackgrounds() {
		backgroundView.setBackgroundDrawable(DrawableUtils.getDrawable(activity, "backgroundservice.png"));
		closeButton.setBackgroundDrawable(DrawableUtils.getDrawable(activity, "buttonclose1.png"));
		// Each button gets one base image and two state images; for all three buttons the last two
		// images are the same file.
		registerButton.setBackgroundDrawable(
				DrawableUtils.getStateDrawableNPF(activity, "buttonaddmember1_0.png", "buttonaddmember1_1.png", "buttonaddmember1_1.png")
		);
		buyButton.setBackgroundDrawable(
				DrawableUtils.getStateDrawableNPF(activity, "buttonaddmember1.png", "hlbuttonaddmember1.png", "hlbuttonaddmember1.png")
		);
		downloadButton.setBackgroundDrawable(
				DrawableUtils.getStateDrawableNPF(activity, "buttondownload.png", "hlbuttondownload.png", "hlbuttondownload.png")
		);
		applyTitleBackground();
	}

	private void applyTitleBackground() {
		// Members and non-members see different title images.
		if (UserSession.isMember()) {
			titleView.setBackgroundDrawable(DrawableUtils.getDrawable(activity, "textshow2_1_5.png"));
		} else {
			titleView.setBackgroundDrawable(DrawableUtils.getDrawable(activity, "textshow2_1_6.png"));
		}
	}

	private void updateAccountVisibility() {
		if (UserSession.isMember()) {
			accountText.setVisibility(View.VISIBLE);
			accountText.setText(UserSession.account);
			downloadButton.setVisibility(View.VISIBLE);
		} else {
			// Non-members get no download button and no account line, and the text is cleared as
			// well as hidden.
			downloadButton.setVisibility(View.GONE);
			accountText.setVisibility(View.GONE);
			accountText.setText("");
		}
	}

	private void setClickListeners() {
		closeButton.setOnClickListener(new DismissClickListener(this));
		registerButton.setOnClickListener(new RegisterClickListener(this));
		buyButton.setOnClickListener(new BuyClickListener(this));
		downloadButton.setOnClickListener(new DownloadClickListener(this));
	}

	private void updateRegisterBuyVisibility() {
		// Exactly one of register and buy is shown: members get buy, and everyone else gets
		// register.
		if (UserSession.isMember()) {
			registerButton.setVisibility(View.GONE);
			buyButton.setVisibility(View.VISIBLE);
		} else {
			registerButton.setVisibility(View.VISIBLE);
			buyButton.setVisibility(View.GONE);
		}
	}
}
