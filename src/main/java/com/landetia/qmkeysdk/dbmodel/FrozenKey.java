/*
 * Persistence model for one key record, saved through the database annotation library with keyid
 * as its primary key. It holds only public fields with matching getters and setters and has no
 * logic. Dates and times are kept as Strings, and flags, states, counts and roles as ints; none of
 * them is validated here.
 */
package com.landetia.qmkeysdk.dbmodel;

import com.landetia.database.annotation.PrimaryKey;

public class FrozenKey {

    /**
     * Only keyid carries the primary-key annotation, so nothing in this class stops several
     * records from sharing the same lockid.
     */
    @PrimaryKey
    public String keyid;

    public String lockid;

    /**
     * Time fields accept any String; no format is checked or parsed in this class.
     */
    public String applytime;

    public String authaccount;

    public String authtime;

    /**
     * Int fields default to 0 when never set, and any int value is accepted.
     */
    public int enableflag;

    public String expireddate;

    public int holdkeynum;

    public String keyholder;

    public String keysign;

    public int keystate;

    public int keytype;

    /**
     * lkid is stored separately from lockid; nothing here copies one into the other or compares
     * them.
     */
    public String lkid;

    public String lockname;

    public String spassword;

    public String startdate;

    public String useraccount;

    public String username;

    public int userrole;

    /**
     * Fields are public, so these getters and the setters below are not the only way to read or
     * change a record.
     */
    public String getApplytime() {
        return applytime;
    }

    public String getAuthaccount() {
        return authaccount;
    }

    public String getAuthtime() {
        return authtime;
    }

    public int getEnableflag() {
        return enableflag;
    }

    public String getExpireddate() {
        return expireddate;
    }

    public int getHoldkeynum() {
        return holdkeynum;
    }

    public String getKeyholder() {
        return keyholder;
    }

    public String getKeyid() {
        return keyid;
    }

    public String getKeysign() {
        return keysign;
    }

    public int getKeystate() {
        return keystate;
    }

    public int getKeytype() {
        return keytype;
    }

    public String getLkid() {
        return lkid;
    }

    public String getLockid() {
        return lockid;
    }

    public String getLockname() {
        return lockname;
    }

    public String getSpassword() {
        return spassword;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public String getUsername() {
        return username;
    }

    public int getUserrole() {
        return userrole;
    }

    /**
     * Each setter stores its argument unchanged, null included, with no copying or checks.
     */
    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public void setAuthaccount(String authaccount) {
        this.authaccount = authaccount;
    }

    public void setAuthtime(String authtime) {
        this.authtime = authtime;
    }

    public void setEnableflag(int enableflag) {
        this.enableflag = enableflag;
    }

    public void setExpireddate(String expireddate) {
        this.expireddate = expireddate;
    }

    public void setHoldkeynum(int holdkeynum) {
        this.holdkeynum = holdkeynum;
    }

    public void setKeyholder(String keyholder) {
        this.keyholder = keyholder;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public void setKeysign(String keysign) {
        this.keysign = keysign;
    }

    public void setKeystate(int keystate) {
        this.keystate = keystate;
    }

    public void setKeytype(int keytype) {
        this.keytype = keytype;
    }

    public void setLkid(String lkid) {
        this.lkid = lkid;
    }

    public void setLockid(String lockid) {
        this.lockid = lockid;
    }

    public void setLockname(String lockname) {
        this.lockname = lockname;
    }

    public void setSpassword(String spassword) {
        this.spassword = spassword;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserrole(int userrole) {
        this.userrole = userrole;
    }
}
