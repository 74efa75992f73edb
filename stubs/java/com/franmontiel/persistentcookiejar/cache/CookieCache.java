// Stand-in for the PersistentCookieJar library (com.franmontiel.persistentcookiejar).
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/** In-memory cookies; the iterator's remove() drops a cookie. */
public interface CookieCache extends Iterable<Cookie> {
    /** Adds the cookies, each replacing a cached one of the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
