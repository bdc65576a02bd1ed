package client;

import android.os.AsyncTask;

import com.lidroid.xutils.exception.HttpException;

import callback.StringCallback;
import core.HttpCore.HttpMethod;
import request.RequestParams;
import request.ResponseInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for xUtils 2's HttpUtils: sends a request with HttpURLConnection in an AsyncTask on
 * its thread pool and reports the reply body (UTF-8) to the callback on the main thread.
 */
public class HttpClient {

	private static final int TIMEOUT = 15000;

	/**
	 * Returns nothing, unlike xUtils 2's send, which returns an HttpHandler that can cancel the
	 * request.
	 */
	public void send(final HttpMethod method, final String url, final RequestParams params,
			final StringCallback<String> callback) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... none) {
				try {
					return request(method, url, params);
				} catch (IOException e) {
					return e;
				}
			}

			@Override
			protected void onPostExecute(Object result) {
				if (result instanceof IOException) {
					IOException e = (IOException) result;
					callback.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
				} else {
					callback.onSuccess(new ResponseInfo<String>((String) result));
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private static String request(HttpMethod method, String url, RequestParams params) throws IOException {
		String query = params == null ? "" : params.getQueryString();
		if (query.length() > 0) {
			url += (url.indexOf('?') < 0 ? "?" : url.endsWith("?") || url.endsWith("&") ? "" : "&") + query;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod(method.name());
			if (method == HttpMethod.POST) {
				byte[] form = (params == null ? "" : params.getBody()).getBytes("UTF-8");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form);
				out.close();
			}
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
