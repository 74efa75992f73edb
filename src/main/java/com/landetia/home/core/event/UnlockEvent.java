/*
 * Reports one unlock attempt: lock id, key id, a success flag and an int power. The single
 * constructor takes all four, and each can be replaced through its setter. Nothing is checked, so
 * null ids or any power value pass through unchanged.
 */
package com.landetia.home.core.event;

/**
 * 开锁事件
 */

public class UnlockEvent {

    /**
     * 锁id、钥匙id
     */
    private String lockId,keyid;
    private  boolean success;
    private int power;


    public UnlockEvent(String lockId,String keyid, boolean success,int power) {
        this.lockId = lockId;
        this.keyid=keyid;
        this.success=success;
        this.power=power;

    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }
}
