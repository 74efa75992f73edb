package com.landetia.home.core.http;

/**
 * Holds the lock server's session cookies as one "name=value;name=value" string, kept up to date
 * by UidtCookieJar.
 */
public class ServiceHelperEx {

    public static String COOKIE;
}
