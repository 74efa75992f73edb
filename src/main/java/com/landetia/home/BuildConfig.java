package com.landetia.home;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gx.home";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.1.2";
  public static final String WEB_DOMAIN = "https://web.vendor.example:8444/alpub/xxhome";
  public static final String GETKEYMETHOD = "3";
  public static final String BASE_URL = "https://api.vendor.example:8443/";
  public static final String BASE_URL_SDK = "https://sdk.vendor.example:8444/";
  public static final String UIDT_APP_ID = "YOUR_APP_ID";
  public static final String BASE_URL_XXGJ = "https://lock.partner.example:10080/xxgjapi/";
  public static final String BASE_URL_LHN = "http://app.partner.example:8103/";
}
