package com.landetia.home.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Passes objects between screens by key without copying them into an Intent. Only weak
 * references are kept, so getData may return null once nothing else holds the object.
 */
public class WeakDataHolder {
    private static final WeakDataHolder INSTANCE = new WeakDataHolder();
    private final Map<String, WeakReference<Object>> map = new HashMap<>();

    public static WeakDataHolder getInstance() {
        return INSTANCE;
    }

    public void saveData(String id, Object object) {
        map.put(id, new WeakReference<>(object));
    }

    public Object getData(String id) {
        WeakReference<Object> reference = map.get(id);
        return reference == null ? null : reference.get();
    }
}
