package com.landetia.home.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static final String DATE_TO_STRING_NO_SEC_PATTERN = "yyyy-MM-dd HH:mm";
    private static final String LONG_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String DateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Date as "yyyy-MM-dd HH:mm:ss".
     */
    public static String dateToStrLong(Date date) {
        return DateToString(date, LONG_PATTERN);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null when the text does not start with such a date.
     */
    public static Date strToDateLong(String str) {
        if (str == null) return null;
        return new SimpleDateFormat(LONG_PATTERN).parse(str, new ParsePosition(0));
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getStringDate() {
        return dateToStrLong(new Date());
    }
}
