/*
 * greenDAO converter that maps a Date entity field to a Long column and back.
 */
package com.landetia.home.utils.greendao.converter;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.Date;

/**
 * Stores a Date as its epoch milliseconds; null stays null.
 */
public class DateConverter implements PropertyConverter<Date, Long> {

    @Override
    public Date convertToEntityProperty(Long databaseValue) {
        // Round trips are exact to the millisecond: 0 maps to the epoch start.
        return databaseValue == null ? null : new Date(databaseValue);
    }

    @Override
    public Long convertToDatabaseValue(Date entityProperty) {
        return entityProperty == null ? null : entityProperty.getTime();
    }
}
