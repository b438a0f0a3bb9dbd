/*
 * Posts each result or error to the main looper. Cancellation is checked when the post runs on the
 * main thread, not when it is queued, so a cancel issued on the main thread after the post still
 * suppresses the callback.
 */
package com.quavitia.frame.dept.network.volley;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程中交付结果；已取消的请求不再回调。
 */
public class MainThreadDelivery implements ResponseDelivery {

	/**
	 * Bound to the main looper at construction, so instances may be created on any thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	@Override
	public void postResponse(Request<?> request, Response<?> response) {
		postResponse(request, response, null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void postResponse(final Request<?> request, final Response<?> response, final Runnable runnable) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (request.isCanceled()) {
					return;
				}
				((Request<Object>) request).deliverResponse(response.result);
				// Runs only after a successful, uncancelled delivery; the two-argument form passes
				// null, so nothing extra runs.
				if (runnable != null) {
					runnable.run();
				}
			}
		});
	}

	@Override
	public void postError(final Request<?> request, final VolleyError error) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!request.isCanceled()) {
					request.deliverError(error);
				}
			}
		});
	}
}
