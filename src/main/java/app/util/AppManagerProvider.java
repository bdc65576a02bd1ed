/*
 * Keeps strong references to every added activity in one eagerly created instance until
 * finishAllActivity finishes them and empties the stack.
 */
package app.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The one stack of the app's activities. Activities are added as they are created and only
 * removed all at once by finishAllActivity.
 */
public class AppManagerProvider {
	private static final AppManagerProvider appManager = new AppManagerProvider();
	private final Stack<Activity> activityStack = new Stack<Activity>();

	public static AppManagerProvider getAppManager() {
		return appManager;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void finishAllActivity() {
		for (Activity activity : activityStack) {
			// An activity added twice is finished once: after the first finish(), isFinishing() is
			// true.
			if (!activity.isFinishing())
				activity.finish();
		}
		activityStack.clear();
	}
}
