/*
 * Holds one HttpClient shared by every request and builds request URLs by putting a base address
 * before a relative path.
 */
package app.http;

import client.HttpClient;
import constants.ApiActions;

public class ApiHelper {

	/**
	 * Created once when the class loads.
	 */
	private static final HttpClient httpUtils = new HttpClient();

	/** The one client every request goes through. */
	public static HttpClient getHttpUtils() {
		return httpUtils;
	}

	/**
	 * The system property api.base.url, when set, replaces ApiActions.BASE_URL. Like BASE_URL it
	 * must end with a slash, because path is appended as is, e.g. "Index/index1?".
	 */
	public static String getUrl(String path) {
		return System.getProperty("api.base.url", ApiActions.BASE_URL) + path;
	}
}
