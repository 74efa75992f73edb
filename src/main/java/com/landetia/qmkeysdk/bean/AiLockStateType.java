/*
 * Lock setting kinds, each with a message and a code; UNKNOWN uses -1, and toString gives, for
 * example, "2_" plus the MUTE message.
 */
package com.landetia.qmkeysdk.bean;

public enum AiLockStateType {

    AUTOLOCK("自动落锁开关", 1),
    MUTE("静音开关", 2),
    NBONLINE("NB实时模式开关", 3),

    UNKNOWN("未知", -1),
    ;

    public String name;

    public int code;

    AiLockStateType(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return code + "_" + name;
    }
}
