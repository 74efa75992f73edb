/*
 * Carries one key application record as a serializable mutable data object with nineteen fields,
 * each read and written through its own getter and setter with no checks or conversions. Because
 * it implements Serializable, every field takes part in Java serialization. All the fields are
 * String or int, so an instance serializes as it stands, but a new field of a non-serializable
 * type would make writing it fail.
 */
package com.landetia.home.core.bean.bind;

import java.io.Serializable;

public class BleKnotApplyBean implements Serializable {
    private String keyid;
    private String startdate;
    /**
     * Every int field here (keytype, enableflag, userrole, keystate, openType, holdkeynum,
     * openmode, startTime, endTime) reads 0 when never set, so 0 can only mean "absent" if callers
     * agree on it.
     */
    private int keytype;
    private String authaccount;
    private String applytime;
    private String lockid;
    private int enableflag;
    private int userrole;
    private int keystate;
    private String keysign;
    private String expireddate;
    private String useraccount;
    private int openType;//开门方式
    private int holdkeynum;
    private int openmode;
    private int startTime;//开始时间
    private int endTime;//结束时间
    private String memo;
    private String authtime;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getHoldkeynum() {
        return holdkeynum;
    }

    public void setHoldkeynum(int holdkeynum) {
        this.holdkeynum = holdkeynum;
    }

    public String getExpireddate() {
        return expireddate;
    }

    public void setExpireddate(String expireddate) {
        this.expireddate = expireddate;
    }

    public int getEnableflag() {
        return enableflag;
    }

    public void setEnableflag(int enableflag) {
        this.enableflag = enableflag;
    }

    public int getKeystate() {
        return keystate;
    }

    public void setKeystate(int keystate) {
        this.keystate = keystate;
    }

    public int getUserrole() {
        return userrole;
    }

    public void setUserrole(int userrole) {
        this.userrole = userrole;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public int getOpenmode() {
        return openmode;
    }

    public void setOpenmode(int openmode) {
        this.openmode = openmode;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public int getKeytype() {
        return keytype;
    }

    public void setKeytype(int keytype) {
        this.keytype = keytype;
    }

    public String getAuthaccount() {
        return authaccount;
    }

    public void setAuthaccount(String authaccount) {
        this.authaccount = authaccount;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getLockid() {
        return lockid;
    }

    public void setLockid(String lockid) {
        this.lockid = lockid;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getStartTime() {
        return startTime;
    }

    /**
     * startTime and endTime are ints while startdate and expireddate are Strings, and no method
     * here relates the two forms or checks that the start comes before the end.
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * These accessors are named getKeySign and setKeySign, so JavaBeans introspection reports the
     * property as keySign while the field itself is keysign. As a result, a mapper that matches by
     * field name and one that matches by accessor see different names.
     */
    public String getKeySign() {
        return keysign;
    }

    public void setKeySign(String keysign) {
        this.keysign = keysign;
    }

    public String getAuthtime() {
        return this.authtime;
    }

    public void setAuthtime(String authtime) {
        this.authtime = authtime;
    }
}
