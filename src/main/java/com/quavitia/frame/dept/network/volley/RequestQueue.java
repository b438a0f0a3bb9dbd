/*
 * add records the request and queues perform on a fixed pool. perform skips a cancelled request,
 * then fetches, parses and hands the result or error to the delivery, and finally removes the
 * request from the tracking set. That set is shared with cancelAll, which only marks requests. A
 * transfer already running still completes, but its callback is suppressed.
 */
package com.quavitia.frame.dept.network.volley;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 请求队列：请求在工作线程中经 Network 执行并解析，结果由 ResponseDelivery 交付（主线程）。
 */
public class RequestQueue {

	/**
	 * At most four transfers run at once; later requests wait in the executor's unbounded queue.
	 */
	private static final int THREAD_POOL_SIZE = 4;

	private final Network mNetwork;
	private final ResponseDelivery mDelivery;
	private final ExecutorService mExecutor;
	/** 已加入、尚未完成的请求 */
	private final Set<Request<?>> mCurrentRequests = new HashSet<Request<?>>();

	public RequestQueue(Network network, ResponseDelivery delivery) {
		mNetwork = network;
		mDelivery = delivery;
		mExecutor = Executors.newFixedThreadPool(THREAD_POOL_SIZE, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "volley-network");
				// Daemon threads do not keep the JVM alive on their own; this class has no
				// shutdown method.
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	public <T> Request<T> add(final Request<T> request) {
		synchronized (mCurrentRequests) {
			// Recorded before submission, so cancelAll can reach a request even before a worker
			// picks it up.
			mCurrentRequests.add(request);
		}
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				perform(request);
			}
		});
		return request;
	}

	/**
	 * 取消标签等于 tag 的所有未完成请求。
	 */
	public void cancelAll(Object tag) {
		synchronized (mCurrentRequests) {
			for (Request<?> request : mCurrentRequests) {
				// Matches by equals on the tag. A null tag matches nothing, so requests without a
				// tag are never cancelled here.
				if (tag != null && tag.equals(request.getTag())) {
					request.cancel();
				}
			}
		}
	}

	private <T> void perform(Request<T> request) {
		try {
			if (request.isCanceled()) {
				return;
			}
			NetworkResponse networkResponse = mNetwork.performRequest(request);
			// Parsing runs on the worker thread; a RuntimeException thrown there reaches the
			// delivery wrapped in a VolleyError.
			Response<T> response = request.parseNetworkResponse(networkResponse);
			if (response.isSuccess()) {
				mDelivery.postResponse(request, response);
			} else {
				mDelivery.postError(request, response.error);
			}
		} catch (VolleyError error) {
			mDelivery.postError(request, error);
		} catch (RuntimeException e) {
			mDelivery.postError(request, new VolleyError(e));
		} finally {
			synchronized (mCurrentRequests) {
				// Runs once delivery has been posted, not once it has run, so a request can leave
				// the set before its callback fires.
				mCurrentRequests.remove(request);
			}
		}
	}
}
