/*
 * Builds the membership-refreshed hint: inflates its layout into the container and gives the ok
 * button a DismissClickListener holding this dialog, with no listener interface to hook into the
 * click.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavino.wawag.cn.R;

import basedialog.BaseDialogFragment;

/**
 * Says that the membership was refreshed. Its only button closes it.
 */
public class UpdateHintDialog extends BaseDialogFragment {

	private View okButton;

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_update_hint, container);
		okButton = view.findViewById(R.id.update_hint_ok);
		okButton.setOnClickListener(new DismissClickListener(this));
		return view;
	}
}
