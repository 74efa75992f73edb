/*
 * Serializable record of a lock user's key that stores every value, including counts, flags and
 * roles, as a String behind plain getters and setters. Instances are ordered by keytype through
 * compareTo, which compares the strings in text order. Sorting a list therefore puts keys in
 * lexicographic order of their type code, not numeric order. The two-argument constructor fills
 * only keyholder and headphoto.
 */
package com.landetia.home.core.bean.aikey;

import java.io.Serializable;

public class LockUserBean implements Serializable, Comparable<LockUserBean>{

    private String detailaddr;
    private String regionaddr;
    private String modifytime;
    private String openpwd;
    /**
     * A String here, unlike the int in AiKeyBean, so numeric use needs parsing by the caller.
     */
    private String holdkeynum;
    private String startdate;
    private String authaccount;
    private String startusingtime;
    /**
     * Kept as text; whatever flag value the source sends is stored unchecked.
     */
    private String enableflag;
    private String lockid;
    private String expireddate;
    private String authtime;
    private String confirmkeytime;
    private String useraccount;
    private String houseid;
    private String freezelabel;
    private String keyid;
    /**
     * Sort key for compareTo. Every element of a list must have it non-null before sorting, or the
     * sort throws.
     */
    private String keytype;
    /**
     * A String, unlike the int of the same name in AiKeyBean.
     */
    private String keystate;
    /**
     * A String code here; AiKeyBean holds the same field as an int with its meanings listed.
     */
    private String userrole;
    private String applytime;
    private String keysign;
    private String lockname;
    private String username;
    private String keyholder;
    private String headphoto;

    /**
     * Leaves every field null, including keytype, so such an instance cannot take part in
     * compareTo until keytype is set.
     */
    public LockUserBean() {

    }

    /**
     * Fills only keyholder and headphoto. keytype stays null, so compareTo on this object throws a
     * NullPointerException until it is set.
     */
    public LockUserBean(String keyholder, String headphoto) {
        this.keyholder = keyholder;
        this.headphoto = headphoto;
    }

    public String getKeyholder() {
        return keyholder;
    }

    public void setKeyholder(String keyholder) {
        this.keyholder = keyholder;
    }

    public String getDetailaddr() {
        return detailaddr;
    }

    public void setDetailaddr(String detailaddr) {
        this.detailaddr = detailaddr;
    }

    public String getRegionaddr() {
        return regionaddr;
    }

    public void setRegionaddr(String regionaddr) {
        this.regionaddr = regionaddr;
    }

    public String getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public String getOpenpwd() {
        return openpwd;
    }

    public void setOpenpwd(String openpwd) {
        this.openpwd = openpwd;
    }

    public String getHoldkeynum() {
        return holdkeynum;
    }

    public void setHoldkeynum(String holdkeynum) {
        this.holdkeynum = holdkeynum;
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

    public String getStartusingtime() {
        return startusingtime;
    }

    public void setStartusingtime(String startusingtime) {
        this.startusingtime = startusingtime;
    }

    public String getEnableflag() {
        return enableflag;
    }

    public void setEnableflag(String enableflag) {
        this.enableflag = enableflag;
    }

    public String getLockid() {
        return lockid;
    }

    public void setLockid(String lockid) {
        this.lockid = lockid;
    }

    public String getExpireddate() {
        return expireddate;
    }

    public void setExpireddate(String expireddate) {
        this.expireddate = expireddate;
    }

    public String getAuthtime() {
        return authtime;
    }

    public void setAuthtime(String authtime) {
        this.authtime = authtime;
    }

    public String getConfirmkeytime() {
        return confirmkeytime;
    }

    public void setConfirmkeytime(String confirmkeytime) {
        this.confirmkeytime = confirmkeytime;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getFreezelabel() {
        return freezelabel;
    }

    public void setFreezelabel(String freezelabel) {
        this.freezelabel = freezelabel;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getKeytype() {
        return keytype;
    }

    public void setKeytype(String keytype) {
        this.keytype = keytype;
    }

    public String getKeystate() {
        return keystate;
    }

    public void setKeystate(String keystate) {
        this.keystate = keystate;
    }

    public String getUserrole() {
        return userrole;
    }

    public void setUserrole(String userrole) {
        this.userrole = userrole;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getKeysign() {
        return keysign;
    }

    public void setKeysign(String keysign) {
        this.keysign = keysign;
    }

    public String getLockname() {
        return lockname;
    }

    public void setLockname(String lockname) {
        this.lockname = lockname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    @Override
    public int compareTo(LockUserBean o) {
        // String comparison is character by character, so keytype "10" sorts before "2" because
        // '1' is less than '2'. A null keytype on this object throws when getKeytype().compareTo
        // runs. A null on the other object throws inside String.compareTo.
        return this.getKeytype().compareTo(o.getKeytype());
    }
}
