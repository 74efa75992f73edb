/*
 * Persistence model for one unlock event, with a long id. It stores the lock, user account, upload
 * mode, time, result, direction and lock power, all as Strings.
 */
package com.landetia.qmkeysdk.dbmodel;

import com.landetia.database.annotation.PrimaryKey;

public class UnlockRecord {
    /**
     * id is marked for automatic generation and neither constructor sets it, so a new record holds
     * 0 until something assigns it.
     */
    @PrimaryKey(isAutoGenerate = true)
    public long id;
    public String lockId;
    public String userAccount;
    public String uploadMode;
    public String result;
    public String openDirection;
    public String lockPower;
    public String openTime;

    public long getId() {
        return id;
    }

    public String getLockId() {
        return lockId;
    }

    public String getLockPower() {
        return lockPower;
    }

    public String getOpenDirection() {
        return openDirection;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getResult() {
        return result;
    }

    public String getUploadMode() {
        return uploadMode;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public void setLockPower(String lockPower) {
        this.lockPower = lockPower;
    }

    public void setOpenDirection(String openDirection) {
        this.openDirection = openDirection;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUploadMode(String uploadMode) {
        this.uploadMode = uploadMode;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * The arguments are positional Strings whose order differs from the field order: openTime
     * comes fourth, before result. Swapping two of them still compiles and stores the values in
     * the wrong fields.
     */
    public UnlockRecord(String lockId, String userAccount, String uploadMode, String openTime, String result, String openDirection, String lockPower) {
        this.lockId = lockId;
        this.userAccount = userAccount;
        this.uploadMode = uploadMode;
        this.openTime = openTime;
        this.result = result;
        this.openDirection = openDirection;
        this.lockPower = lockPower;
    }

    /**
     * Leaves every String field null and id 0, for callers that fill the record through setters.
     */
    public UnlockRecord() {
    }
}
