package com.landetia.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the key field of a stored class. isAutoGenerate on an integer field lets the database
 * number new rows (a 0 key on save means "new").
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {

    boolean isAutoGenerate() default false;
}
