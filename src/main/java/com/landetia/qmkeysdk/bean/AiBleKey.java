/*
 * Plain holder of string fields for one key record, with one getter and one setter per field and
 * no checks or conversions. All fields are public, so callers can skip the accessors, and any
 * field stays null until set.
 */
package com.landetia.qmkeysdk.bean;

/**
 * No constructor is declared, so the default one leaves every field null.
 */
public class AiBleKey {

    public String bleKeyId;

    public String commonKey;

    public String lockKeyId;

    public String useraccount;

    public String lockid;

    public String keyid;

    public String keyholder;

    public String authaccount;

    /**
     * The time and date fields (authtime, applytime, startdate, expireddate) are plain strings;
     * nothing here parses them or enforces a format.
     */
    public String authtime;

    public String applytime;

    public String startdate;

    public String expireddate;

    /**
     * Held as a plain string; no code in this class reads or uses it.
     */
    public String signKey;

    public String getBleKeyId() {
        return bleKeyId;
    }

    public void setBleKeyId(String bleKeyId) {
        this.bleKeyId = bleKeyId;
    }

    public String getCommonKey() {
        return commonKey;
    }

    public void setCommonKey(String commonKey) {
        this.commonKey = commonKey;
    }

    public String getLockKeyId() {
        return lockKeyId;
    }

    public void setLockKeyId(String lockKeyId) {
        this.lockKeyId = lockKeyId;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public String getLockid() {
        return lockid;
    }

    public void setLockid(String lockid) {
        this.lockid = lockid;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getKeyholder() {
        return keyholder;
    }

    public void setKeyholder(String keyholder) {
        this.keyholder = keyholder;
    }

    public String getAuthaccount() {
        return authaccount;
    }

    public void setAuthaccount(String authaccount) {
        this.authaccount = authaccount;
    }

    public String getAuthtime() {
        return authtime;
    }

    public void setAuthtime(String authtime) {
        this.authtime = authtime;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getExpireddate() {
        return expireddate;
    }

    public void setExpireddate(String expireddate) {
        this.expireddate = expireddate;
    }

    public String getSignKey() {
        return signKey;
    }

    /**
     * Setters overwrite without validation, and passing null clears the field.
     */
    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }
}
