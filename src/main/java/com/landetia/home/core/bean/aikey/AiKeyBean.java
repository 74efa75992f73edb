/*
 * Mutable record of one key for a lock, holding identity, holder, timing, address and state
 * fields, each behind a plain getter and setter. No method validates, parses or converts anything.
 * Date and time fields stay as the strings given, and int fields read 0 when never set. Unlike
 * LockUserBean, several counters and codes are ints here, and memo and openpwd are typed Object,
 * so moving data between the two classes needs conversion by the caller.
 */
package com.landetia.home.core.bean.aikey;

public class AiKeyBean {

    /**
     * Typed Object rather than String, so getMemo returns whatever was stored unchanged. A caller
     * that needs text must check or cast it. It is null when never set.
     */
    private Object memo;
    /**
     * An int that reads 0 if never set, so from this class alone a stored 0 cannot be told apart
     * from a missing value.
     */
    private int enableflag;
    private int keytype;
    private String lockid;
    /**
     * Kept as a raw string with no format enforced; comparing or ordering dates is left to the
     * caller.
     */
    private String expireddate;
    private String keyid;
    /**
     * An int here but a String in LockUserBean, so copying between them needs Integer parsing or
     * String.valueOf.
     */
    private int holdkeynum;
    private String authaccount;
    private String applytime;
    private String keyholder;
    private String authtime;
    private String confirmkeytime;
    private String username;
    private String freezelabel;
    private String lockname;
    /**
     * Also typed Object, like memo; the setter stores any value as given and the getter hands it
     * back without conversion.
     */
    private Object openpwd;
    private String useraccount;
    private String startdate;
    private String houseid;
    private int userrole; // 1：拥有者 2：授权用户 3：用户助理
    /**
     * Like the other int codes, it defaults to 0, and this class does not check it against any
     * range.
     */
    private int openmode;
    private int keystate;
    private String regionaddr;
    private String detailaddr;
    private String headphoto;
    private String keysign;


    public String getKeysign() {
        return keysign;
    }

    public void setKeysign(String keysign) {
        this.keysign = keysign;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }

    public Object getOpenpwd() {
        return openpwd;
    }

    public void setOpenpwd(Object openpwd) {
        this.openpwd = openpwd;
    }


    public String getExpireddate() {
        return expireddate;
    }

    public void setExpireddate(String expireddate) {
        this.expireddate = expireddate;
    }

    public int getHoldkeynum() {
        return holdkeynum;
    }

    public void setHoldkeynum(int holdkeynum) {
        this.holdkeynum = holdkeynum;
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

    public String getLockname() {
        return lockname;
    }

    public void setLockname(String lockname) {
        this.lockname = lockname;
    }

    /**
     * Returns the stored code with no check against the three values listed at the field, so any
     * other int passes through unchanged.
     */
    public int getUserrole() {
        return userrole;
    }

    public void setUserrole(int userrole) {
        this.userrole = userrole;
    }

    public String getRegionaddr() {
        return regionaddr;
    }

    public void setRegionaddr(String regionaddr) {
        this.regionaddr = regionaddr;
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

    public String getAuthtime() {
        return authtime;
    }

    public void setAuthtime(String authtime) {
        this.authtime = authtime;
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

    public String getDetailaddr() {
        return detailaddr;
    }

    public void setDetailaddr(String detailaddr) {
        this.detailaddr = detailaddr;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getAuthaccount() {
        return authaccount;
    }

    public void setAuthaccount(String authaccount) {
        this.authaccount = authaccount;
    }

    public String getLockid() {
        return lockid;
    }

    public void setLockid(String lockid) {
        this.lockid = lockid;
    }

    public String getKeyholder() {
        return keyholder;
    }

    public void setKeyholder(String keyholder) {
        this.keyholder = keyholder;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getConfirmkeytime() {
        return confirmkeytime;
    }

    public void setConfirmkeytime(String confirmkeytime) {
        this.confirmkeytime = confirmkeytime;
    }

    public String getFreezelabel() {
        return freezelabel;
    }

    public void setFreezelabel(String freezelabel) {
        this.freezelabel = freezelabel;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }
}
