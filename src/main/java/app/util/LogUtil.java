/*
 * Wraps android.util.Log behind one enabled switch, so every method does nothing while enabled is
 * false. Null or empty messages are logged as the literal "NULL", and the key variants join key
 * and value with a separator. startTimeTrack and endTimeTrack share timeTrackMap: a start stores
 * the current time under a key, and the matching end logs the elapsed milliseconds, removes the
 * key and returns the count. Both return -1 when logging is disabled, and an end also returns -1
 * when no start was recorded.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public class LogUtil {
	/**
	 * False here, so nothing is logged and time tracking always returns -1.
	 */
	private static boolean enabled = false;
	private static final String LOG_TAG = "tag";
	/**
	 * Maps a caller-chosen key to its start time in epoch milliseconds.
	 */
	private static final HashMap<String, Long> timeTrackMap = new HashMap<String, Long>();

	private LogUtil() {
		// Throwing here also stops instantiation through reflective access to the private
		// constructor.
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static void i(String MessageStr) {
		if (enabled) {
			if (TextUtils.isEmpty(MessageStr))
                Log.i(LOG_TAG, "NULL");
			else
                Log.i(LOG_TAG, MessageStr);
		}
	}

	public static void d(String MessageStr) {
		if (enabled) {
			if (TextUtils.isEmpty(MessageStr))
                Log.d(LOG_TAG, "NULL");
			else
                Log.d(LOG_TAG, MessageStr);
		}
	}

	public static void e(String MessageStr) {
		if (enabled) {
			if (TextUtils.isEmpty(MessageStr))
                Log.e(LOG_TAG, "NULL");
			else
                Log.e(LOG_TAG, MessageStr);
		}
	}

	public static void v(String MessageStr) {
		if (enabled) {
			if (TextUtils.isEmpty(MessageStr))
                Log.v(LOG_TAG, "NULL");
			else
                Log.v(LOG_TAG, MessageStr);
		}
	}

	/**
	 * Only value is checked for emptiness; when it is empty, the key is left out of the output as
	 * well.
	 */
	public static void i(String tag, String key, String value) {
		if (enabled) {
			if (TextUtils.isEmpty(value))
				Log.i(tag, "NULL");
			else
				Log.i(tag, key + "==========" + value);
		}
	}

	public static void i(String tag, String val) {
		if (enabled) {
			if (TextUtils.isEmpty(val))
				Log.i(tag, "NULL");
			else
				Log.i(tag, val);
		}
	}

	public static void info(String msg) {
		i(msg);
	}

	public static void info(String tag, String msg) {
		i(tag, msg);
	}

	public static void v(String tag, String key, String value) {
		if (enabled) {
			if (TextUtils.isEmpty(value))
				Log.v(tag, "NULL");
			else
				Log.v(tag, key + "==========" + value);
		}
	}

	public static void v(String tag, String value) {
		if (enabled) {
			if (TextUtils.isEmpty(value))
				Log.v(tag, "NULL");
			else
				Log.v(tag, value);
		}
	}

	public static void d(String tag, String key, String value) {
		if (enabled) {
			if (TextUtils.isEmpty(value))
				Log.d(tag, "NULL");
			else
				Log.d(tag, key + "==========" + value);
		}
	}

	public static void d(String tag, String value) {
		if (enabled) {
			if (TextUtils.isEmpty(value))
				Log.d(tag, "NULL");
			else
				Log.d(tag, value);
		}
	}

	public static void w(String tag, String key, String value) {
		if (enabled) {
			if (TextUtils.isEmpty(value))
				Log.w(tag, "NULL");
			else
				Log.w(tag, key + "==========" + value);
		}
	}

	public static void w(String tag, String value) {
		if (enabled) {
			if (TextUtils.isEmpty(value))
				Log.w(tag, "NULL");
			else
				Log.w(tag, value);
		}
	}

	/**
	 * With an empty message the throwable is dropped and not logged.
	 */
	public static void w(String tag, String value, Throwable e) {
		if (enabled) {
			if (TextUtils.isEmpty(value))
				Log.w(tag, "NULL");
			else
				Log.w(tag, value, e);
		}
	}

	public static void e(String tag, String key, String value) {
		if (enabled) {
			if (TextUtils.isEmpty(value))
				Log.e(tag, "NULL");
			else
				Log.e(tag, key + "==========" + value);
		}
	}

	public static void e(String tag, String msg) {
		if (enabled) {
			if (TextUtils.isEmpty(msg))
				Log.e(tag, "NULL");
			else
				Log.e(tag, msg);
		}
	}

	public static long startTimeTrack(String key) {
		if (enabled) {
			long current = System.currentTimeMillis();
			// A second start under the same key overwrites the earlier time.
			timeTrackMap.put(key, current);
			return current;
		} else {
			return -1;
		}
	}

	/** 耗时分析，返回耗时时间ms */
	public static long endTimeTrack(String key, String msg) {
		if (enabled) {
			Long start = timeTrackMap.get(key);
			if (start != null) {
				long now = System.currentTimeMillis();
				// For example, start 1000 and now 1250 give 250 ms, logged under the tag
				// "TimeCost#msg#key".
				long n = now - start;
				d("TimeCost#" + msg + "#" + key, n + "");
				// Removing the entry means a second end for the same key returns -1.
				timeTrackMap.remove(key);
				return n;
			} else
				return -1;
		}
		return -1;
	}

	/** 耗时分析，返回耗时时间ms */
	public static long endTimeTrack(String key) {
		// The empty msg produces tags of the form "TimeCost##key".
		return endTimeTrack(key, "");
	}

}
