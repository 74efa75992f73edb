/*
 * Keeps one process-wide in-memory bitmap cache keyed by string, reached through getInstance. It
 * evicts the least recently used entries once the total bitmap bytes pass the limit.
 */
package com.landetia.home.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

public class SimpleImageStore {
    /**
     * Limit in bytes (2 MiB), measured by sizeOf.
     */
    private static final int CACHE_SIZE = 1024 * 1024 * 2;
    private static final SimpleImageStore INSTANCE = new SimpleImageStore();
    private final LruCache<String, Bitmap> mBitmapCache;

    private SimpleImageStore() {
        mBitmapCache = new LruCache<String, Bitmap>(CACHE_SIZE) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Sizing by pixel bytes makes the limit count memory rather than entries.
                return value.getByteCount();
            }
        };
    }
    public static SimpleImageStore getInstance() {
        return INSTANCE;
    }
    public void put(final String key, Bitmap value) {
        mBitmapCache.put(key, value);
    }
    public Bitmap get(final String key) {
        return mBitmapCache.get(key);
    }
}
