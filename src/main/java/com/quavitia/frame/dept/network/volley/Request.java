/*
 * Holds method, URL, error listener, tag and a cancel flag. RequestQueue calls
 * parseNetworkResponse on a worker thread. MainThreadDelivery calls deliverResponse or
 * deliverError on the main thread, and only while isCanceled is still false.
 */
package com.quavitia.frame.dept.network.volley;

import java.util.Map;

/**
 * 一个网络请求。子类负责把应答字节解析成 T（在工作线程中），并在主线程中把结果交给回调。
 *
 * @param <T> 解析后的应答类型
 */
public abstract class Request<T> {

	/** 支持的请求方法 */
	public interface Method {
		/**
		 * OkHttpNetwork builds a body only for POST; any other value is sent as a GET.
		 */
		int GET = 0;
		int POST = 1;
	}

	private final int mMethod;
	private final String mUrl;
	private final Response.ErrorListener mErrorListener;
	private Object mTag;
	/**
	 * volatile because cancel may be called on the caller's thread while worker and main threads
	 * read the flag.
	 */
	private volatile boolean mCanceled;

	public Request(int method, String url, Response.ErrorListener listener) {
		mMethod = method;
		mUrl = url;
		mErrorListener = listener;
	}

	public int getMethod() {
		return mMethod;
	}

	public String getUrl() {
		return mUrl;
	}

	/**
	 * 标签用于 RequestQueue.cancelAll(tag)。
	 */
	public void setTag(Object tag) {
		mTag = tag;
	}

	public Object getTag() {
		return mTag;
	}

	/**
	 * 取消后不再回调（已经发出的网络请求仍会完成）。
	 */
	public void cancel() {
		mCanceled = true;
	}

	public boolean isCanceled() {
		return mCanceled;
	}

	/**
	 * POST 时作为表单字段发送；null 表示没有字段。
	 */
	public Map<String, String> getParams() {
		// The default for requests without fields; OkHttpNetwork then posts an empty form.
		return null;
	}

	/** 在工作线程中解析应答 */
	protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

	/** 在主线程中交付解析后的结果 */
	protected abstract void deliverResponse(T response);

	/** 在主线程中交付错误 */
	public void deliverError(VolleyError error) {
		// With a null listener, errors are dropped.
		if (mErrorListener != null) {
			mErrorListener.onErrorResponse(error);
		}
	}
}
