package analytics;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's agent: only the calls the activities make, doing nothing.
 */
public class AnalyticsAgent {

	public static void updateOnlineConfig(Context context) {
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onKillProcess(Context context) {
	}
}
