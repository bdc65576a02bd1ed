/*
 * Turns a map of request fields into signed RequestParams. Callers usually start from
 * getParamsMap, add their own fields, and pass the map to getParams, which sorts it, signs it and
 * places every pair according to the HTTP method. The static lastSignedParams is overwritten by
 * every getParams call, so it only ever reflects the most recent one.
 */
package app.http;

import android.content.Context;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.database.UserSession;
import app.util.DeviceUtils;
import constants.ApiActions;
import constants.AppConstants;
import core.HttpCore.HttpMethod;
import request.RequestParams;

public class SignedParamsBuilder {

	/** The last query string getParams built, with its signature: "a=index1&m=Index&bd_sig=...". */
	public static String lastSignedParams;

	/**
	 * Every entry goes in as a query parameter for GET and as a body parameter for POST, and so
	 * does the signature: the MD5 hex of the entries sorted by name as "k=v&k=v" followed by
	 * AppConstants.BUILD_TAG.
	 */
	public static RequestParams getParams(Map<String, String> map, HttpMethod method) {
		RequestParams params = new RequestParams();
		StringBuilder query = new StringBuilder();
		// The TreeMap copy sorts names by String.compareTo, so capitals come before lower case:
		// {m=Index, a=notice1, EquipID=null} signs as "EquipID=&a=notice1&m=Index". A null key
		// makes the copy throw NullPointerException.
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(map).entrySet()) {
			// A null value goes out empty, so it is signed as empty too.
			String value = entry.getValue() == null ? "" : entry.getValue();
			if (query.length() > 0)
				query.append('&');
			query.append(entry.getKey()).append('=').append(value);
			addParameter(params, method, entry.getKey(), value);
		}
		// The signed text uses the values exactly as given; an empty map signs BUILD_TAG alone.
		String signature = md5(query.toString() + AppConstants.BUILD_TAG);
		addParameter(params, method, ApiActions.PARAM_SIGNATURE, signature);
		lastSignedParams = query + "&" + ApiActions.PARAM_SIGNATURE + "=" + signature;
		return params;
	}

	/**
	 * Only POST goes to the body; every other method, GET included, goes to the query string.
	 */
	private static void addParameter(RequestParams params, HttpMethod method, String name, String value) {
		if (method == HttpMethod.POST)
			params.addBodyParameter(name, value);
		else
			params.addQueryStringParameter(name, value);
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
				hex.append(String.format("%02x", b & 0xFF));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A new map holding the parameters most requests share. */
	public static Map<String, String> getParamsMap(Context context) {
		// A fresh map per call, so callers can add or overwrite entries; a null value here goes
		// out empty through getParams.
		Map<String, String> map = new HashMap<String, String>();
		map.put("DeviceUID", DeviceUtils.getDeviceId(context));
		map.put("EquipID", AppConstants.currentAccountId);
		map.put("MemberID", UserSession.memberId);
		return map;
	}
}
