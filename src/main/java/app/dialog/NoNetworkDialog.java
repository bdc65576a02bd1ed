/*
 * Builds the no-network dialog's view and attaches a NoNetworkQuitClickListener that holds this
 * dialog and reads its listener field at click time.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavino.wawag.cn.R;

import basedialog.BaseDialogFragment;

/**
 * Tells that the network cannot be reached. Its button quits through the listener.
 */
public class NoNetworkDialog extends BaseDialogFragment {

	/**
	 * Gets the fragment's Dialog so the callback can close or keep it; no dismiss follows a
	 * callback.
	 */
	public interface NoNetworkCallback {
		void quitCallBack(Dialog dialog);
	}

	/**
	 * Package-private for NoNetworkQuitClickListener; null makes the quit button only dismiss.
	 */
	NoNetworkCallback listener;
	private View quitButton;

	public void setListener(NoNetworkCallback listener) {
		this.listener = listener;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_no_network, container);
		quitButton = view.findViewById(R.id.no_network_quit);
		quitButton.setOnClickListener(new NoNetworkQuitClickListener(this));
		return view;
	}
}
