/*
 * Looks up a drawable id by its resource name, e.g. "wawag" for R.drawable.wawag, within this
 * app's package.
 */
package app.util;

import android.content.Context;

public class ResourceUtils {

	/** Gives 0 when the app has no drawable of that name. */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
