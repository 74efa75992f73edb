/*
 * Keeps OkHttp cookies in an in-memory cache backed by a persistor, and mirrors them into QmkeySDK
 * and the shared header string ServiceHelperEx.COOKIE. Construction loads the persisted cookies
 * into all three. Every response adds its cookies to the cache and the persistor, and a response
 * under one URL prefix also refreshes the SDK and the header string. A request receives the
 * unexpired cookies that match its URL, and expired ones are dropped from both the cache and the
 * persistor.
 */
package com.landetia.home.core.http.cookie;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;
import com.landetia.home.core.http.ServiceHelperEx;
import com.landetia.qmkeysdk.QmkeySDK;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class UidtCookieJar implements ClearableCookieJar {

  private final CookieCache cache;
  private final CookiePersistor persistor;

  public UidtCookieJar(CookieCache cache, CookiePersistor persistor) {
    this.cache = cache;
    this.persistor = persistor;
    StringBuilder cookieString = new StringBuilder();
    List<Cookie> cookies = persistor.loadAll();
    for (Cookie cookie : cookies) {
      QmkeySDK.addCookie(cookie.name(), cookie.value());
      cookieString.append(cookie.name()).append("=").append(cookie.value()).append(";");
    }
    if (cookieString.length() > 0) {
      // Drops the trailing semicolon: cookies a=1 and b=2 build "a=1;b=2;" and this leaves
      // "a=1;b=2". With no persisted cookies the earlier header value is left as it was.
      ServiceHelperEx.COOKIE = cookieString.substring(0, cookieString.length() - 1);
    }
    this.cache.addAll(cookies);
  }

  @Override
  public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    cache.addAll(cookies);
    if (url.toString().startsWith("https://server.example:8443/")){
      StringBuilder cookieString = new StringBuilder();
      for (Cookie cookie : cookies) {
        QmkeySDK.addCookie(cookie.name(), cookie.value());
      }
      // The header string is rebuilt from the whole cache, not just this response, so cookies
      // saved earlier from any URL appear in it too.
      for (Cookie cookie : cache) {
        cookieString.append(cookie.name()).append("=").append(cookie.value()).append(";");
      }
      if (cookieString.length() > 0) {
        ServiceHelperEx.COOKIE = cookieString.substring(0, cookieString.length() - 1);
      }
    }
    persistor.saveAll(cookies);
  }

  @Override
  public synchronized List<Cookie> loadForRequest(HttpUrl url) {

    List<Cookie> cookiesToRemove = new ArrayList<>();
    List<Cookie> validCookies = new ArrayList<>();

    for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
      Cookie currentCookie = it.next();

      if (isCookieExpired(currentCookie)) {
        cookiesToRemove.add(currentCookie);
        // Removing through the iterator lets the loop drop entries while it walks the cache
        // without a ConcurrentModificationException.
        it.remove();
      } else if (currentCookie.matches(url)) {
        validCookies.add(currentCookie);
      }
    }

    persistor.removeAll(cookiesToRemove);

    return validCookies;
  }

  private static boolean isCookieExpired(Cookie cookie) {
    // A cookie whose expiry equals the current millisecond still counts as live.
    return cookie.expiresAt() < System.currentTimeMillis();
  }

  @Override
  public synchronized void clearSession() {
    cache.clear();
    // Resets the cache to exactly what the persistor holds, discarding cookies that were only in
    // memory.
    cache.addAll(persistor.loadAll());
  }

  @Override
  public synchronized void clear() {
    cache.clear();
    persistor.clear();
  }
}
