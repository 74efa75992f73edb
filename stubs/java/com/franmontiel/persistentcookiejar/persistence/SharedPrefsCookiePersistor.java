// Stand-in for the PersistentCookieJar library (com.franmontiel.persistentcookiejar).
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/** Keeps each cookie as a JSON entry in its own SharedPreferences file. */
public class SharedPrefsCookiePersistor implements CookiePersistor {
    private final SharedPreferences sharedPreferences;

    public SharedPrefsCookiePersistor(Context context) {
        sharedPreferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : sharedPreferences.getAll().values()) {
            try {
                cookies.add(decode(new JSONObject((String) value)));
            } catch (JSONException | IllegalArgumentException ignored) {
                // an unreadable entry is skipped
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(SetCookieCache.key(cookie), encode(cookie));
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(SetCookieCache.key(cookie));
        }
        editor.apply();
    }

    @Override
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }

    /**
     * Cookies are stored here as JSON text, while the library's persistor stores each one as a hex
     * string of a Java-serialized cookie under the same key. An entry written by the library fails
     * to parse as JSON, so loadAll here skips it.
     */
    private static String encode(Cookie cookie) {
        try {
            return new JSONObject()
                    .put("name", cookie.name())
                    .put("value", cookie.value())
                    .put("expiresAt", cookie.persistent() ? cookie.expiresAt() : null)
                    .put("domain", cookie.domain())
                    .put("path", cookie.path())
                    .put("secure", cookie.secure())
                    .put("httpOnly", cookie.httpOnly())
                    .put("hostOnly", cookie.hostOnly())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cookie decode(JSONObject json) throws JSONException {
        Cookie.Builder builder = new Cookie.Builder()
                .name(json.getString("name"))
                .value(json.getString("value"))
                .path(json.getString("path"));
        if (json.has("expiresAt")) builder.expiresAt(json.getLong("expiresAt"));
        if (json.getBoolean("hostOnly")) builder.hostOnlyDomain(json.getString("domain"));
        else builder.domain(json.getString("domain"));
        if (json.getBoolean("secure")) builder.secure();
        if (json.getBoolean("httpOnly")) builder.httpOnly();
        return builder.build();
    }
}
