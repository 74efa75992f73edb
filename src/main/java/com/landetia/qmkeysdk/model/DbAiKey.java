/*
 * Plain record for one key kept in the local database: which lock it opens, who holds it and who
 * authorized it, its validity window, and its state, type, role and signature. The fields are
 * public and are also exposed through getters and setters, none of which checks or converts a
 * value.
 */
package com.landetia.qmkeysdk.model;

import com.landetia.database.annotation.PrimaryKey;

public class DbAiKey {

    /**
     * keyid is the row's primary key, and isAutoGenerate hands the choice of its value to the
     * database layer instead of to this class.
     */
    @PrimaryKey(isAutoGenerate = true)
    public String keyid;
    public String lockid;
    public String useraccount;
    /**
     * The start, expiry, apply and auth times are all held as text, and this class neither parses
     * them nor checks their format.
     */
    public String startdate;
    public String expireddate;
    public String keyholder;
    public String authaccount;
    /**
     * State, type and role are bare ints; this class gives them no named constants and no range
     * checks.
     */
    public int keystate;
    public int keytype;
    public int userrole;
    public String applytime;
    public String authtime;
    /**
     * The signature is kept as a plain string, and nothing in this class decodes it.
     */
    public String keysign;
    public String lockname;

    public String getApplytime() {
        return applytime;
    }

    public String getAuthaccount() {
        return authaccount;
    }

    public String getAuthtime() {
        return authtime;
    }

    public String getExpireddate() {
        return expireddate;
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

    public String getLockid() {
        return lockid;
    }

    public String getLockname() {
        return lockname;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public int getUserrole() {
        return userrole;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public void setAuthaccount(String authaccount) {
        this.authaccount = authaccount;
    }

    public void setAuthtime(String authtime) {
        this.authtime = authtime;
    }

    public void setExpireddate(String expireddate) {
        this.expireddate = expireddate;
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

    public void setLockid(String lockid) {
        this.lockid = lockid;
    }

    public void setLockname(String lockname) {
        this.lockname = lockname;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public void setUserrole(int userrole) {
        this.userrole = userrole;
    }
}
