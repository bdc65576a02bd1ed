/*
 * A reply with a failing result code still arrives through onSuccess.
 */
package app.http;

/**
 * Result of one request. onSuccess gets null when the reply is empty or cannot be parsed.
 */
public interface ResponseCallback<T> {

	void onSuccess(T t);

	void onFailure();
}
