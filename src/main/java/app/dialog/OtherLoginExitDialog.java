/*
 * Builds the other-login dialog's view and attaches an OtherLoginExitClickListener that holds this
 * dialog and reads its listener field at click time.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavino.wawag.cn.R;

import basedialog.BaseDialogFragment;

/**
 * Tells that the account was signed in on another device. Its button exits through the listener.
 */
public class OtherLoginExitDialog extends BaseDialogFragment {

	/**
	 * Receives no Dialog, unlike NoNetworkCallback, so the callback is not handed the dialog it
	 * may want to close.
	 */
	public interface OtherLoginExitCallback {
		void exitCallback();
	}

	/**
	 * Package-private for OtherLoginExitClickListener; null makes the exit button only dismiss.
	 */
	OtherLoginExitCallback listener;
	private View exitButton;

	public void setListener(OtherLoginExitCallback listener) {
		this.listener = listener;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_other_login_exit, container);
		exitButton = view.findViewById(R.id.other_login_exit);
		exitButton.setOnClickListener(new OtherLoginExitClickListener(this));
		return view;
	}
}
