/*
 * Holds one configuration record as a mutable data object with thirty-two fields, each with a
 * matching getter and setter that store and return the value unchanged. Nothing here validates,
 * defaults or links fields, so values such as maxlockcount or pwdcountlimit have effect only where
 * other code reads them. Any field that is never set stays null or 0.
 */
package com.landetia.home.core.bean.main;

public class ConfigBean {
    private String contactaddress;
    /**
     * authmethod is an int, so an unset value reads 0. The same holds for customstatus,
     * customtype, maxlockcount, pwdcountlimit, pwduselimit, tempkeymaxtime, remindauthperiod and
     * playcntdaily, and none of them is range-checked, so negative values are stored as given.
     */
    private int authmethod;

    private String memo;
    /**
     * landlordopenright, checkwhetherlockstatus and grantbluekeymode are Strings, not numbers or
     * booleans. Code that tests them must compare text, where case and surrounding spaces count,
     * and must allow for null when a value was never set.
     */
    private String landlordopenright;
    private String modifymangeuserid;
    /**
     * unregistertime and unauthlongtime are held as text with no unit or format enforced here, so
     * whoever reads them has to parse them and decide what an unparsable or null value means.
     */
    private String unregistertime;
    private String unauthlongtime;
    private String faceauthrandom;
    private String modifytime;
    private String createtime;
    private String createmanageruserid;
    /**
     * customstatus and customtype are bare ints with no named constants here, so the meaning of
     * each number lives in the code that sets and reads them.
     */
    private int customstatus;
    private int customtype;
    private int maxlockcount;
    private String customid;
    private String contactphone;
    private String customname;
    /**
     * pwdcountlimit and pwduselimit are separate ints with no rule tying one to the other, so
     * setting one never changes the other.
     */
    private int pwdcountlimit;
    private int pwduselimit;
    private int tempkeymaxtime;
    private String lockprotocol;
    private int remindauthperiod;
    private String landlordbilltip;
    private String tenantbilltip;
    /**
     * lockfee and totalbillnum are Strings, so any arithmetic on them needs a parse such as
     * Integer.parseInt or new BigDecimal, which throws NumberFormatException on empty or malformed
     * text.
     */
    private String lockfee;
    private String totalbillnum;
    private String checkwhetherlockstatus;
    private String grantbluekeymode;
    private int playcntdaily;
    /**
     * videourl, piclink and picclicklink are stored exactly as given and nothing here checks that
     * they are well formed, so callers that open them must handle null or malformed text.
     */
    private String videourl;
    private String piclink;
    private String picclicklink;

    public String getContactaddress() {
        return contactaddress;
    }

    public void setContactaddress(String contactaddress) {
        this.contactaddress = contactaddress;
    }

    public int getAuthmethod() {
        return authmethod;
    }

    public void setAuthmethod(int authmethod) {
        this.authmethod = authmethod;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getLandlordopenright() {
        return landlordopenright;
    }

    public void setLandlordopenright(String landlordopenright) {
        this.landlordopenright = landlordopenright;
    }

    public String getModifymangeuserid() {
        return modifymangeuserid;
    }

    public void setModifymangeuserid(String modifymangeuserid) {
        this.modifymangeuserid = modifymangeuserid;
    }

    public String getUnregistertime() {
        return unregistertime;
    }

    public void setUnregistertime(String unregistertime) {
        this.unregistertime = unregistertime;
    }

    public String getUnauthlongtime() {
        return unauthlongtime;
    }

    public void setUnauthlongtime(String unauthlongtime) {
        this.unauthlongtime = unauthlongtime;
    }

    public String getFaceauthrandom() {
        return faceauthrandom;
    }

    public void setFaceauthrandom(String faceauthrandom) {
        this.faceauthrandom = faceauthrandom;
    }

    public String getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatemanageruserid() {
        return createmanageruserid;
    }

    public void setCreatemanageruserid(String createmanageruserid) {
        this.createmanageruserid = createmanageruserid;
    }

    public int getCustomstatus() {
        return customstatus;
    }

    public void setCustomstatus(int customstatus) {
        this.customstatus = customstatus;
    }

    public int getCustomtype() {
        return customtype;
    }

    public void setCustomtype(int customtype) {
        this.customtype = customtype;
    }

    public int getMaxlockcount() {
        return maxlockcount;
    }

    public void setMaxlockcount(int maxlockcount) {
        this.maxlockcount = maxlockcount;
    }

    public String getCustomid() {
        return customid;
    }

    public void setCustomid(String customid) {
        this.customid = customid;
    }

    public String getContactphone() {
        return contactphone;
    }

    public void setContactphone(String contactphone) {
        this.contactphone = contactphone;
    }

    public String getCustomname() {
        return customname;
    }

    public void setCustomname(String customname) {
        this.customname = customname;
    }

    public int getPwdcountlimit() {
        return pwdcountlimit;
    }

    public void setPwdcountlimit(int pwdcountlimit) {
        this.pwdcountlimit = pwdcountlimit;
    }

    public int getPwduselimit() {
        return pwduselimit;
    }

    public void setPwduselimit(int pwduselimit) {
        this.pwduselimit = pwduselimit;
    }

    public int getTempkeymaxtime() {
        return tempkeymaxtime;
    }

    public void setTempkeymaxtime(int tempkeymaxtime) {
        this.tempkeymaxtime = tempkeymaxtime;
    }

    public String getLockprotocol() {
        return lockprotocol;
    }

    public void setLockprotocol(String lockprotocol) {
        this.lockprotocol = lockprotocol;
    }

    public int getRemindauthperiod() {
        return remindauthperiod;
    }

    public void setRemindauthperiod(int remindauthperiod) {
        this.remindauthperiod = remindauthperiod;
    }

    public String getLandlordbilltip() {
        return landlordbilltip;
    }

    public void setLandlordbilltip(String landlordbilltip) {
        this.landlordbilltip = landlordbilltip;
    }

    public String getTenantbilltip() {
        return tenantbilltip;
    }

    public void setTenantbilltip(String tenantbilltip) {
        this.tenantbilltip = tenantbilltip;
    }

    public String getLockfee() {
        return lockfee;
    }

    public void setLockfee(String lockfee) {
        this.lockfee = lockfee;
    }

    public String getTotalbillnum() {
        return totalbillnum;
    }

    public void setTotalbillnum(String totalbillnum) {
        this.totalbillnum = totalbillnum;
    }

    public String getCheckwhetherlockstatus() {
        return checkwhetherlockstatus;
    }

    public void setCheckwhetherlockstatus(String checkwhetherlockstatus) {
        this.checkwhetherlockstatus = checkwhetherlockstatus;
    }

    public String getGrantbluekeymode() {
        return grantbluekeymode;
    }

    public void setGrantbluekeymode(String grantbluekeymode) {
        this.grantbluekeymode = grantbluekeymode;
    }

    public int getPlaycntdaily() {
        return playcntdaily;
    }

    public void setPlaycntdaily(int playcntdaily) {
        this.playcntdaily = playcntdaily;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getPiclink() {
        return piclink;
    }

    public void setPiclink(String piclink) {
        this.piclink = piclink;
    }

    public String getPicclicklink() {
        return picclicklink;
    }

    /**
     * Like every setter here, this overwrites the previous value with no notification. The bean
     * therefore keeps no change history and is not synchronized for shared use across threads.
     */
    public void setPicclicklink(String picclicklink) {
        this.picclicklink = picclicklink;
    }
}
