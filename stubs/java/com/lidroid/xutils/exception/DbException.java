package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's DbException: any failure of a DbUtils call.
 */
public class DbException extends Exception {

	/**
	 * The only constructor here; xUtils 2 has more.
	 */
	public DbException(Throwable cause) {
		super(cause);
	}
}
