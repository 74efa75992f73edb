package com.landetia.fastble.utils;

/**
 * Hex text and byte conversions (lower-case output).
 */
public class HexUtil {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encodeHexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0F];
            out[2 * i + 1] = DIGITS[data[i] & 0x0F];
        }
        return new String(out);
    }

    public static String formatHexString(byte[] data) {
        return encodeHexStr(data);
    }

    /**
     * Decodes pairs of hex digits; null or "" gives an empty array, an odd last digit is dropped.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) {
            return new byte[0];
        }
        byte[] d = new byte[hexString.length() / 2];
        for (int i = 0; i < d.length; i++) {
            d[i] = (byte) (Character.digit(hexString.charAt(2 * i), 16) << 4
                    | Character.digit(hexString.charAt(2 * i + 1), 16));
        }
        return d;
    }

    /**
     * Reverses the byte order of hex text ("0a0b0c" gives "0c0b0a"); odd text gets a leading 0 first.
     */
    public static String hexStrReverse(String hex) {
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        StringBuilder sb = new StringBuilder(hex.length());
        for (int i = hex.length() - 2; i >= 0; i -= 2) {
            sb.append(hex, i, i + 2);
        }
        return sb.toString();
    }
}
