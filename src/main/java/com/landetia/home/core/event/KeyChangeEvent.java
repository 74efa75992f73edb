/*
 * Mutable holder for a key change: lock id, expiry text, a give-back flag and an update flag. No
 * constructor sets expiredDate or needUpdate, so those stay null and false until assigned.
 */
package com.landetia.home.core.event;

/**
 * 钥匙改变事件
 */

public class KeyChangeEvent {

    /**
     * 锁id
     */
    public String lockId;
    public String expiredDate;//过期时间
    /**
     * 是否是转赠 发送钥匙
     */
    public boolean isGiveBack = false;
    public boolean needUpdate = false;//界面是否需要更新

    public KeyChangeEvent() {
    }

    public KeyChangeEvent(boolean isGiveBack) {
        this.isGiveBack = isGiveBack;
    }

    public KeyChangeEvent(String lockId, boolean isGiveBack) {
        this.lockId = lockId;
        this.isGiveBack = isGiveBack;
    }
}
