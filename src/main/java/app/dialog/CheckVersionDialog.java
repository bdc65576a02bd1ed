/*
 * Inflates the version-check layout into the container and returns it unchanged; no click listener
 * is attached here, so this code gives the view no action of its own.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavino.wawag.cn.R;

import basedialog.BaseDialogFragment;

/**
 * Shows a short message while the app version is checked.
 */
public class CheckVersionDialog extends BaseDialogFragment {

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_check_version, container);
	}
}
