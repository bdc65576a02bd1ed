/*
 * Base for untitled, screen-sized dialogs. onCreateView stores the host activity, removes the
 * title and the window background, then passes layout building to the subclass through
 * createContentView. onResume resizes the window to the full screen each time. A helper hides the
 * soft keyboard.
 */
package basedialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import app.util.DeviceUtils;

public abstract class BaseDialogFragment extends DialogFragment {

    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before createContentView so that subclasses can use it while they build their views.
        activity = getActivity();
        // A window feature must be requested before content is added, so this comes before the
        // subclass inflates its layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window lets the layout's own background images set the dialog's look.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return createContentView(inflater, container, savedInstanceState);
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onResume() {
        super.onResume();
        int width = DeviceUtils.getScreenWidth();
        int height = DeviceUtils.getScreenHeight();
        // Applied on every resume, so the window always matches the screen size that DeviceUtils
        // reports.
        getDialog().getWindow().setLayout(width, height);
    }


    public void hiddenKeyboardPanel(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies a window token, so any view attached to this dialog's window
        // works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
