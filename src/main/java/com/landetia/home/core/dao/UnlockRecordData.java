/*
 * Holds one lock-opening record as plain mutable fields: the row id, user, lock, mode, time,
 * result, direction, battery level and an integer upload flag. It has a full constructor, a
 * no-argument constructor and getter/setter pairs that store and return values with no checks.
 */
package com.landetia.home.core.dao;

import java.util.Date;

public class UnlockRecordData {
    /**
     * Boxed Long so a record can exist without an id; null means none has been assigned.
     */
    private Long id;
    private String userId;
    private String lockId;
    private String openMode;
    private Date openTime;// 开门时间
    private String openResult;
    private String openDirection;
    private String lockPower;// 锁电量
    /**
     * Stored as an int rather than a boolean, so values other than 0 and 1 are accepted; the class
     * does not restrict them.
     */
    private int uploaded; // 是否已上传

    /**
     * Arguments are taken in field order and stored as given, with no validation. The Date is kept
     * by reference, so later changes to the caller's Date object show up in this record.
     */
    public UnlockRecordData(Long id, String userId, String lockId, String openMode, Date openTime, String openResult, String openDirection, String lockPower, int uploaded) {
        this.id = id;
        this.userId = userId;
        this.lockId = lockId;
        this.openMode = openMode;
        this.openTime = openTime;
        this.openResult = openResult;
        this.openDirection = openDirection;
        this.lockPower = lockPower;
        this.uploaded = uploaded;
    }

    /**
     * Leaves every reference field null and uploaded at 0 until the setters are called.
     */
    public UnlockRecordData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public String getOpenMode() {
        return openMode;
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
    }

    public Date getOpenTime() {
        return openTime;
    }

    /**
     * Stores the given Date reference, not a copy; getOpenTime returns that same object.
     */
    public void setOpenTime(Date openTime) {
        this.openTime = openTime;
    }

    public String getOpenResult() {
        return openResult;
    }

    public void setOpenResult(String openResult) {
        this.openResult = openResult;
    }

    public String getOpenDirection() {
        return openDirection;
    }

    public void setOpenDirection(String openDirection) {
        this.openDirection = openDirection;
    }

    public String getLockPower() {
        return lockPower;
    }

    public void setLockPower(String lockPower) {
        this.lockPower = lockPower;
    }

    public int getUploaded() {
        return uploaded;
    }

    /**
     * Any int is accepted; this class gives no meaning to particular values.
     */
    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }
}
