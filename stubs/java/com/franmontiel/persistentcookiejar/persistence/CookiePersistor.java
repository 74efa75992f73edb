// Stand-in for the PersistentCookieJar library (com.franmontiel.persistentcookiejar).
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/** Cookies kept across process restarts. */
public interface CookiePersistor {
    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
