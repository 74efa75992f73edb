package com.landetia.home.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * api OkHttpClient
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface UidtClient {
}
