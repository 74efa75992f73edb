/*
 * Serializable data record for one key entry: strings for identifiers, names, addresses and dates,
 * ints for modes, roles, states and counters, two Object fields and a raw byte array, each with a
 * plain getter and setter. Nothing is validated or derived, so values pass in and out unchanged.
 * The fields are public, so callers may also read and write them directly.
 */
package com.landetia.qmkeysdk.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field makes instances serialized before the change fail to deserialize with
 * InvalidClassException.
 */
public class AiKey implements Serializable {

    public String lockpower;

    /**
     * Int fields such as this one default to 0 when never set, so a stored 0 cannot be told apart
     * from a missing value.
     */
    public int action;

    public String openTime;

    public String lockname;

    public String regionaddr;

    /**
     * Date and time fields (startdate, authtime, applytime, expireddate, openTime) are plain
     * strings with no format enforced or parsed.
     */
    public String startdate;

    public String authaccount;

    public int openmode;

    public int userrole;

    public String detailaddr;

    /**
     * Typed as Object, so any value fits, but serializing this record succeeds only if the value
     * is null or itself Serializable; otherwise writeObject throws NotSerializableException.
     */
    public Object openpwd;

    public String keysign;

    /**
     * password and spassword are stored as given; nothing in this class hashes, masks or checks
     * them.
     */
    public String password;

    public String useraccount;

    public String authtime;

    /**
     * Same Object typing as openpwd, with the same serialization rule.
     */
    public Object memo;

    public int enableflag;

    /**
     * A plain int; nothing in this class counts uses or compares anything against this limit.
     */
    public int useCountLimit;

    public String lkid;

    public int keystate;

    public String applytime;

    public int holdkeynum;

    public String keyid;

    /**
     * Kept by reference: the setter stores the caller's own array and the getter hands back that
     * same array, so a change made through either reference shows up in this object.
     */
    public byte[] privateKey;

    public String username;

    public int pwdNo;

    public String spassword;

    /**
     * Held as an int rather than a boolean; any value may be stored and no range is checked.
     */
    public int isZGLock;

    public String expireddate;

    public int keytype;

    public String uploadmode;

    /**
     * A String, unlike the int flags above; no allowed set of values is enforced.
     */
    public String unlockImmediately;

    public String keyholder;

    /**
     * lockid, keyid and lkid are free-form strings; no check ties them to each other.
     */
    public String lockid;

    /**
     * The accessors below are one-line pass-throughs with no side effects.
     */
    public String getLockpower() {
        return lockpower;
    }

    public void setLockpower(String lockpower) {
        this.lockpower = lockpower;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getLockname() {
        return lockname;
    }

    public void setLockname(String lockname) {
        this.lockname = lockname;
    }

    public String getRegionaddr() {
        return regionaddr;
    }

    public void setRegionaddr(String regionaddr) {
        this.regionaddr = regionaddr;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getAuthaccount() {
        return authaccount;
    }

    public void setAuthaccount(String authaccount) {
        this.authaccount = authaccount;
    }

    public int getOpenmode() {
        return openmode;
    }

    public void setOpenmode(int openmode) {
        this.openmode = openmode;
    }

    public int getUserrole() {
        return userrole;
    }

    public void setUserrole(int userrole) {
        this.userrole = userrole;
    }

    public String getDetailaddr() {
        return detailaddr;
    }

    public void setDetailaddr(String detailaddr) {
        this.detailaddr = detailaddr;
    }

    public Object getOpenpwd() {
        return openpwd;
    }

    public void setOpenpwd(Object openpwd) {
        this.openpwd = openpwd;
    }

    public String getKeysign() {
        return keysign;
    }

    public void setKeysign(String keysign) {
        this.keysign = keysign;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public String getAuthtime() {
        return authtime;
    }

    public void setAuthtime(String authtime) {
        this.authtime = authtime;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }

    public int getEnableflag() {
        return enableflag;
    }

    public void setEnableflag(int enableflag) {
        this.enableflag = enableflag;
    }

    public int getUseCountLimit() {
        return useCountLimit;
    }

    public void setUseCountLimit(int useCountLimit) {
        this.useCountLimit = useCountLimit;
    }

    public String getLkid() {
        return lkid;
    }

    public void setLkid(String lkid) {
        this.lkid = lkid;
    }

    public int getKeystate() {
        return keystate;
    }

    public void setKeystate(int keystate) {
        this.keystate = keystate;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public int getHoldkeynum() {
        return holdkeynum;
    }

    public void setHoldkeynum(int holdkeynum) {
        this.holdkeynum = holdkeynum;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(byte[] privateKey) {
        this.privateKey = privateKey;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getPwdNo() {
        return pwdNo;
    }

    public void setPwdNo(int pwdNo) {
        this.pwdNo = pwdNo;
    }

    public String getSpassword() {
        return spassword;
    }

    public void setSpassword(String spassword) {
        this.spassword = spassword;
    }

    public int getIsZGLock() {
        return isZGLock;
    }

    public void setIsZGLock(int isZGLock) {
        this.isZGLock = isZGLock;
    }

    public String getExpireddate() {
        return expireddate;
    }

    public void setExpireddate(String expireddate) {
        this.expireddate = expireddate;
    }

    public int getKeytype() {
        return keytype;
    }

    public void setKeytype(int keytype) {
        this.keytype = keytype;
    }

    public String getUploadmode() {
        return uploadmode;
    }

    public void setUploadmode(String uploadmode) {
        this.uploadmode = uploadmode;
    }

    public String getUnlockImmediately() {
        return unlockImmediately;
    }

    public void setUnlockImmediately(String unlockImmediately) {
        this.unlockImmediately = unlockImmediately;
    }

    public String getKeyholder() {
        return keyholder;
    }

    public void setKeyholder(String keyholder) {
        this.keyholder = keyholder;
    }

    public String getLockid() {
        return lockid;
    }

    public void setLockid(String lockid) {
        this.lockid = lockid;
    }
}
