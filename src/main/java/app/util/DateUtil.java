/*
 * Converts a date string from one SimpleDateFormat pattern to another, and tests whether a
 * millisecond difference reaches one day.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static String getSimpleDate(String time, String inType, String outType) {
		// Stays null when time is empty or does not parse, so callers must check the result.
		String result = null;
		if (!TextUtils.isEmpty(time)) {
			SimpleDateFormat sdf = new SimpleDateFormat(inType);
			try {
				Date date = sdf.parse(time);
				long rawTime = date.getTime();

				result = new SimpleDateFormat(outType).format(new Date(rawTime));
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}

		return result;

	}

	public static boolean isTimeDiffMore1Day(long timediff) {
		// 1000 * 60 * 60 * 24 is 86,400,000 ms, one day, so the positive check is already implied
		// by the threshold.
		return timediff > 0 && timediff >= 1000 * 60 * 60 * 24;
	}

}
