package com.quavitia.frame.dept.network.volley;

/**
 * 应答缓存。本项目的请求都不缓存，Response 里的 cacheEntry 总是 null，
 * 这里只保留 Response 用到的 Entry 类型。
 */
public interface Cache {

	/**
	 * Has no members. It exists only as a type.
	 */
	class Entry {
	}
}
