package core;

/**
 * Stand-in for xUtils 2's HTTP request methods (HttpRequest.HttpMethod): only GET and POST are used.
 */
public class HttpCore {

	public enum HttpMethod {
		/**
		 * xUtils 2's HttpMethod also has PUT, DELETE, HEAD and other methods.
		 */
		GET, POST
	}
}
