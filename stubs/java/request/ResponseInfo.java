package request;

/**
 * Stand-in for xUtils 2's ResponseInfo: the body of a successful reply, in {@code result}.
 */
public class ResponseInfo<T> {

	/**
	 * xUtils 2's ResponseInfo also carries the status code and other details of the reply; this
	 * stub holds only the result.
	 */
	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
