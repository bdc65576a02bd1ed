/*
 * Shows toasts, mostly through the application context from WApplication, so callers need no
 * Context of their own. The resource-ID and explicit-Context variants swallow any exception, while
 * the String variants skip empty text. The timed variant passes the toast and a duration in
 * milliseconds to ToastRepeater.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavino.wawag.cn.application.WApplication;

public class ToastUtil {
	/**
	 * Holds the last toast shown by the application-context variants.
	 */
	private static Toast currentToast;
	public static final String TAG = "ToastExpander";

	public static void displayToast(int contentId) {
		try {
			currentToast = Toast.makeText(WApplication.getInstance().getApplicationContext(), contentId,
					Toast.LENGTH_SHORT);
			currentToast.show();
		} catch (Exception e) {
		}
	}

	public static void displayToast(Context context, String content) {
		try {
			Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
		}
	}

	public static void displayToast(String content) {
		if (!TextUtils.isEmpty(content)) {
			currentToast = Toast.makeText(WApplication.getInstance().getApplicationContext(), content,
					Toast.LENGTH_SHORT);
			currentToast.show();
		}
	}

	public static void displayToastLong(String content) {
		if (!TextUtils.isEmpty(content)) {
			currentToast = Toast.makeText(WApplication.getInstance().getApplicationContext(), content,
					Toast.LENGTH_LONG);
			currentToast.show();
		}
	}

	public static void displayToast(String content, int duration) {
		if (!TextUtils.isEmpty(content)) {
			currentToast = Toast.makeText(WApplication.getInstance().getApplicationContext(), content,
					Toast.LENGTH_SHORT);
			// Converts seconds to milliseconds, so 3 becomes 3000.
			showFor(currentToast, duration * 1000);
		}
	}

	public static void showFor(Toast toast, long milliseconds) {
		// Sets the short duration before handing the toast to ToastRepeater.
		toast.setDuration(Toast.LENGTH_SHORT);
		new ToastRepeater(milliseconds, toast).start();
	}

}
