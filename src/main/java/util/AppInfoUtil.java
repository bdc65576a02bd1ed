/*
 * Reads one meta-data entry of this app from the PackageManager and returns it as text, or null.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppInfoUtil {

	/**
	 * The application's meta-data value of key as a String; a number such as 12 comes back as
	 * "12". Gives null when there is no such value.
	 */
	public static String getAppMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// Both a missing Bundle and a missing key give null rather than the string "null" that
			// String.valueOf would make.
			if (info.metaData == null || info.metaData.get(key) == null)
				return null;
			return String.valueOf(info.metaData.get(key));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
