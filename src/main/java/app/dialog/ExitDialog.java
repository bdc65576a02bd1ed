/*
 * Builds the exit dialog's view and attaches a LookNextClickListener holding this dialog; that
 * handler reads the listener field at click time, so setListener can come before or after the view
 * is built.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavino.wawag.cn.R;

import basedialog.BaseDialogFragment;

/**
 * Asked when Back is pressed on the main screen. Its button calls the listener, then closes the dialog.
 */
public class ExitDialog extends BaseDialogFragment {

	public interface ExitCallback {
		void lookNextCallback();
	}

	/**
	 * Package-private for LookNextClickListener; null only skips the callback, and the dialog
	 * still closes.
	 */
	ExitCallback listener;
	private View lookNextButton;

	public void setListener(ExitCallback listener) {
		this.listener = listener;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_exit, container);
		lookNextButton = view.findViewById(R.id.exit_look_next);
		lookNextButton.setOnClickListener(new LookNextClickListener(this));
		return view;
	}
}
