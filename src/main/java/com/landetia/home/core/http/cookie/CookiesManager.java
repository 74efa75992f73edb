/*
 * Holds one UidtCookieJar for the whole process, backed by an in-memory set cache and
 * SharedPreferences persistence; it is built when the class first loads, so UidtApp.getInstance()
 * must already return the application by then.
 */
package com.landetia.home.core.http.cookie;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.landetia.home.app.UidtApp;

public class CookiesManager {
  private static final UidtCookieJar persistentCookieJar =
      new UidtCookieJar(
          new SetCookieCache(), new SharedPrefsCookiePersistor(UidtApp.getInstance()));

  public static void clearAllCookies() {
    persistentCookieJar.clear();
    persistentCookieJar.clearSession();
  }

  public static UidtCookieJar getUidtCookieJar() {
    return persistentCookieJar;
  }
}
