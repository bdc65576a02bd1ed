/*
 * Checks strings for an "http" prefix, or for being null, empty or the literal "null".
 */
package app.util;

import android.text.TextUtils;

public class StringUtil {

	public static boolean isHttp(String value) {
		return !TextUtils.isEmpty(value) && value.startsWith("http");
	}

	public static boolean isEmpty(String value) {
		return TextUtils.isEmpty(value) || "null".equals(value);
	}

}
