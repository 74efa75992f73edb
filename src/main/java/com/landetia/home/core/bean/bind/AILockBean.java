/*
 * Holds one lock record as a mutable data object with eighteen private fields, each exposed
 * through a plain getter and setter pair that does no validation, conversion or defaulting. Values
 * go in only through the setters and come back unchanged through the getters. The object keeps no
 * rule between fields, so it accepts any combination of values, including null.
 */
package com.landetia.home.core.bean.bind;

public class AILockBean {
    /**
     * keynum is the only primitive field, so an instance whose setKeynum was never called reads 0,
     * and that cannot be told apart from an explicit 0.
     */
    private int keynum;
    private String keyid;
    private String createmanageruserid;
    /**
     * createtime and modifytime (below) are plain strings and no format is enforced here, so
     * ordering or comparing them depends on whatever format callers store.
     */
    private String createtime;
    private String houseid;
    private String adminphone;
    private String customid;
    /**
     * longitude and latitude (further down) are kept as text and nothing here parses or
     * range-checks them, so a caller that needs numbers must convert them itself, and an unset
     * value is null.
     */
    private String longitude;
    private String detailaddr;
    private String imei;
    private String lockname;
    private String housenumber;
    private String modifytime;
    /**
     * The spelling modifymangeuserid differs from createmanageruserid. Bean-style mappers derive
     * property names from the accessors, so renaming either pair changes the name under which that
     * value is read and written.
     */
    private String modifymangeuserid;
    private String ownerphone;
    private String qrcode;
    private String latitude;
    private String lockid;

    public String getModifymangeuserid() {
        return modifymangeuserid;
    }

    public void setModifymangeuserid(String modifymangeuserid) {
        this.modifymangeuserid = modifymangeuserid;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getCreatemanageruserid() {
        return createmanageruserid;
    }

    public void setCreatemanageruserid(String createmanageruserid) {
        this.createmanageruserid = createmanageruserid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getAdminphone() {
        return adminphone;
    }

    public void setAdminphone(String adminphone) {
        this.adminphone = adminphone;
    }

    public String getCustomid() {
        return customid;
    }

    public void setCustomid(String customid) {
        this.customid = customid;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDetailaddr() {
        return detailaddr;
    }

    public void setDetailaddr(String detailaddr) {
        this.detailaddr = detailaddr;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLockname() {
        return lockname;
    }

    public void setLockname(String lockname) {
        this.lockname = lockname;
    }

    public String getHousenumber() {
        return housenumber;
    }

    public void setHousenumber(String housenumber) {
        this.housenumber = housenumber;
    }

    public int getKeynum() {
        return keynum;
    }

    public void setKeynum(int keynum) {
        this.keynum = keynum;
    }

    public String getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public String getOwnerphone() {
        return ownerphone;
    }

    public void setOwnerphone(String ownerphone) {
        this.ownerphone = ownerphone;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLockid() {
        return lockid;
    }

    public void setLockid(String lockid) {
        this.lockid = lockid;
    }
}
