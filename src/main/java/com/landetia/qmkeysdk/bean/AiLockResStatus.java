/*
 * Two response status values carrying the int codes 0 and 6.
 */
package com.landetia.qmkeysdk.bean;

public enum AiLockResStatus {

    SUCCESS(0),
    TOKEN(6),
    ;

    public int status;

    AiLockResStatus(int status) {
        this.status = status;
    }

}
