/*
 * Builds the tip dialog's view: inflates its layout into the container, writes UserSession.days
 * into the days text through a formatted string resource, and gives both buttons click listeners
 * that hold this dialog. The buy-next listener reads the package-private listener field at click
 * time, so setListener may be called any time before the click.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavino.wawag.cn.R;

import app.database.UserSession;
import basedialog.BaseDialogFragment;

/**
 * Tells how many days of the authorization are left, read once while binding. Buy-now opens the
 * price screen; buy-next goes to the listener.
 */
public class AuthTipDialog extends BaseDialogFragment {

	/**
	 * Receives the fragment's Dialog; when a listener is set the click handler does not dismiss,
	 * so closing is up to the callback.
	 */
	public interface AuthTipListener {
		void nextBuyCallback(Dialog dialog);
	}

	AuthTipListener listener;
	private View buyNowButton;
	private View nextBuyButton;
	private TextView daysText;

	public void setListener(AuthTipListener listener) {
		this.listener = listener;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_auth_tip, container);
		daysText = (TextView) view.findViewById(R.id.auth_tip_days);
		daysText.setText(activity.getString(R.string.dialog_auth_tip_days, UserSession.days));
		buyNowButton = view.findViewById(R.id.auth_tip_buy_now);
		nextBuyButton = view.findViewById(R.id.auth_tip_next_buy);
		buyNowButton.setOnClickListener(new BuyClickListener(this));
		nextBuyButton.setOnClickListener(new NextBuyClickListener(this));
		return view;
	}
}
