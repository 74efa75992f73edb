package com.landetia.home.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Checks a mainland China resident ID number: the 18-digit form (region, birth date, weighted
 * check digit) or the old 15-digit form (region, birth date in 19yy).
 */
public class CheckIdCardUtil {
    private static final List<String> PROVINCES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "91");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean check(String idCard) {
        if (idCard == null) return false;
        if (idCard.matches("\\d{17}[\\dXx]")) {
            return PROVINCES.contains(idCard.substring(0, 2)) && isBirthday(idCard.substring(6, 14))
                    && Character.toUpperCase(idCard.charAt(17)) == checkCode(idCard);
        }
        if (idCard.matches("\\d{15}")) {
            return PROVINCES.contains(idCard.substring(0, 2)) && isBirthday("19" + idCard.substring(6, 12));
        }
        return false;
    }

    private static char checkCode(String idCard) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11);
    }

    /**
     * yyyyMMdd, a real calendar day, not before 1900 and not in the future.
     */
    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
