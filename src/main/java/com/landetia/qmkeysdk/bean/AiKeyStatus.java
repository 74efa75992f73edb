/*
 * Two-state flag, READY or WORKING, with no data or behaviour attached.
 */
package com.landetia.qmkeysdk.bean;

public enum AiKeyStatus {

    READY,
    WORKING
}
