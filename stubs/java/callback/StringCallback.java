package callback;

import com.lidroid.xutils.exception.HttpException;

import request.ResponseInfo;

/**
 * Stand-in for xUtils 2's RequestCallBack: told the reply of a request on the main thread.
 */
public abstract class StringCallback<T> {

	/**
	 * Only two methods, unlike xUtils 2's RequestCallBack, which adds onStart and onLoading.
	 */
	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
