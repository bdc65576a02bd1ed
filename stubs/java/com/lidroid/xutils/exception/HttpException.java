package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's HttpException: a request that failed (I/O error or non-2xx status).
 */
public class HttpException extends Exception {

	/**
	 * Only this constructor; xUtils 2 also takes an exception code.
	 */
	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}
}
