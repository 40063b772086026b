// Stand-in for the OkGo HTTP library: how a request uses the response cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only; nothing is read from or written to the cache. */
    NO_CACHE,
    /** Deliver the body cached under the request's cacheKey first, then the network reply. */
    FIRST_CACHE_THEN_REQUEST
}
