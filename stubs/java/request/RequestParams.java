package request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Stand-in for xUtils 2's RequestParams: the query-string and form-body parameters of a request,
 * kept URL-encoded (UTF-8) as {@code k=v&k=v}.
 */
public class RequestParams {

	private final StringBuilder query = new StringBuilder();
	private final StringBuilder body = new StringBuilder();

	public void addQueryStringParameter(String name, String value) {
		append(query, name, value);
	}

	/**
	 * xUtils 2 also has overloads of addBodyParameter that take a File to upload; this stub takes
	 * string values only.
	 */
	public void addBodyParameter(String name, String value) {
		append(body, name, value);
	}

	public String getQueryString() {
		return query.toString();
	}

	public String getBody() {
		return body.toString();
	}

	private static void append(StringBuilder sb, String name, String value) {
		try {
			if (sb.length() > 0) sb.append('&');
			sb.append(URLEncoder.encode(name, "UTF-8")).append('=');
			if (value != null) sb.append(URLEncoder.encode(value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
