// Stand-in for the OkGo HTTP library: the response cache, kept in memory and keyed by cacheKey.
package com.lzy.okgo.db;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public Object get(String key) {
        return key == null ? null : entries.get(key);
    }

    public void put(String key, Object body) {
        if (key != null && body != null) {
            entries.put(key, body);
        }
    }

    /** Empties the cache; true when done. */
    public boolean clear() {
        entries.clear();
        return entries.isEmpty();
    }
}
