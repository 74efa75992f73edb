// Stand-in for the PersistentCookieJar library (com.franmontiel.persistentcookiejar).
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/** A cookie jar whose session cookies and whole content can be dropped. */
public interface ClearableCookieJar extends CookieJar {
    /** Drops the cookies kept only in memory, keeping the persisted ones. */
    void clearSession();

    /** Drops every cookie, in memory and persisted. */
    void clear();
}
