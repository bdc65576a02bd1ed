/*
 * Builds the expiration dialog's view from its layout and gives each button a click listener
 * holding this dialog. BuyNextClickListener reads the listener field when clicked, so a listener
 * set after the view is built still takes effect.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavino.wawag.cn.R;

import basedialog.BaseDialogFragment;

/**
 * Tells that the authorization has run out. Buy-now opens the price screen; buy-next goes to the
 * listener.
 */
public class AuthorizationExpirationDialog extends BaseDialogFragment {

	public interface BuyNextCallback {
		void buyNextCallBack();
	}

	/**
	 * Package-private so BuyNextClickListener can read it; null means buy-next just dismisses.
	 */
	BuyNextCallback listener;
	private View buyNowButton;
	private View buyNextButton;

	public void setListener(BuyNextCallback listener) {
		this.listener = listener;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_authorization_expiration, container);
		buyNowButton = view.findViewById(R.id.auth_expiration_buy_now);
		buyNextButton = view.findViewById(R.id.auth_expiration_buy_next);
		buyNowButton.setOnClickListener(new BuyClickListener(this));
		buyNextButton.setOnClickListener(new BuyNextClickListener(this));
		return view;
	}
}
