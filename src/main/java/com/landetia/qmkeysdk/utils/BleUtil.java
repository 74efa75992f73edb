/*
 * Sorts BLE devices by name prefix and rebuilds a colon-separated MAC address from a lock id.
 */
package com.landetia.qmkeysdk.utils;

public class BleUtil {
    public static boolean isTmc(String bleDevName) {
        return bleDevName.startsWith("TMC") || bleDevName.startsWith("TP");
    }

    public static boolean isAilock(String bleDevName) {
        return bleDevName.startsWith("AILOCK");
    }

    public static boolean isBleKey(String bleDevName) {
        return bleDevName.startsWith("BLEKEY");
    }

    /**
     * Takes the text after the first underscore, splits it into two-character pairs and writes
     * them in reverse order, upper-cased: "X_a1b2c3d4e5f6" gives "F6:E5:D4:C3:B2:A1". If there is
     * no underscore, the whole id is used, and an odd last character is dropped.
     */
    public static String macAddrFromLockId(String lockId) {
        int pos = lockId.indexOf("_");
        StringBuilder sb = new StringBuilder();
        String mac12 = lockId.substring(pos + 1, lockId.length());
        int len = mac12.length() / 2;
        for (int i = len - 1; i >= 0; i--) {
            sb.append(mac12.substring(i * 2, i * 2 + 2).toUpperCase());
            if (i == 0)
                break;
            else
                sb.append(":");
        }
        return sb.toString();
    }
}
