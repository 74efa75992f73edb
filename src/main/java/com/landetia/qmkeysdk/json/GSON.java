/*
 * Parses JSON text into an object of the given class through one static Gson shared by every
 * caller.
 */
package com.landetia.qmkeysdk.json;

import com.google.gson.Gson;

/**
 * The SDK's shared Gson.
 */
public class GSON {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
