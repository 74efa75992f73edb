package com.landetia.home.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Czt API 的 OkHttpClient
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface UidtCztClient {
}
