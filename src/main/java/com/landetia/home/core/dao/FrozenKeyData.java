/*
 * Holds one key record for a lock as a plain entity: the lock id and name, key id and type, state,
 * holder, accounts, a signature, and four dates. Values come in three ways: copied from an
 * AiKeyBean, passed all at once through the full constructor, or set one by one after the empty
 * constructor. The class has no behaviour beyond storing and returning these values.
 */
package com.landetia.home.core.dao;

import com.landetia.home.core.bean.aikey.AiKeyBean;
import com.landetia.home.utils.DateUtils;

import java.util.Date;

public class FrozenKeyData {
    /**
     * Stays null after the AiKeyBean constructor and the empty constructor; only the full
     * constructor or setId fills it.
     */
    private Long id;
    /** 锁id */
    private String lockId;

    /** 创建时间 */
    private Date createDate;

    /** 开始时间 */
    private Date startDate;

    /** 结束时间 */
    private Date expireDate;

    /** 使用时间 */
    private Date useDate;

    private int holdkeynum;

    private int keystate;         // 钥匙状态

    private String lockname;

    private int userrole;         // 用户角色类型

    private String useraccount;         // 用户账号

    private String keyid;         // 钥匙id

    private String authtime;          // 授权时间

    private int keytype;            // 钥匙类型

    private String authaccount;         // 授权账号

    private String keyholder;         //钥匙的人

    private String keysign;

    /**
     * Copies the bean field by field; three of its time strings become Dates through
     * DateUtils.strToDateLong, while useDate is left null.
     */
    public FrozenKeyData(AiKeyBean bean){
        // The bean's apply time, not a creation moment taken from the clock, is what ends up in
        // createDate.
        lockId = bean.getLockid(); createDate = DateUtils.strToDateLong(bean.getApplytime()); startDate = DateUtils.strToDateLong(bean.getStartdate());
        expireDate = DateUtils.strToDateLong(bean.getExpireddate());    holdkeynum = bean.getHoldkeynum(); keystate = bean.getKeystate();
        lockname = bean.getLockname();      userrole = bean.getUserrole();      useraccount = bean.getUseraccount();
        // Unlike the other times, authtime is copied as the raw string with no Date conversion.
        keyid = bean.getKeyid();            authtime = bean.getAuthtime();      keytype = bean.getKeytype();
        authaccount = bean.getAuthaccount();keyholder = bean.getKeyholder();    keysign = bean.getKeysign();
    }

    /**
     * Takes every field in declared order, id first and keysign last, so a full record can be
     * rebuilt in one call; arguments are stored as given, with no checks.
     */
    public FrozenKeyData(Long id, String lockId, Date createDate, Date startDate,
            Date expireDate, Date useDate, int holdkeynum, int keystate,
            String lockname, int userrole, String useraccount, String keyid,
            String authtime, int keytype, String authaccount, String keyholder,
            String keysign) {
        this.id = id;
        this.lockId = lockId;
        this.createDate = createDate;
        this.startDate = startDate;
        this.expireDate = expireDate;
        this.useDate = useDate;
        this.holdkeynum = holdkeynum;
        this.keystate = keystate;
        this.lockname = lockname;
        this.userrole = userrole;
        this.useraccount = useraccount;
        this.keyid = keyid;
        this.authtime = authtime;
        this.keytype = keytype;
        this.authaccount = authaccount;
        this.keyholder = keyholder;
        this.keysign = keysign;
    }

    /**
     * Leaves the reference fields null and every int field at zero until the setters run.
     */
    public FrozenKeyData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLockId() {
        return this.lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getExpireDate() {
        return this.expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * Only the full constructor or this field's setter ever gives useDate a value.
     */
    public Date getUseDate() {
        return this.useDate;
    }

    public void setUseDate(Date useDate) {
        this.useDate = useDate;
    }

    public int getHoldkeynum() {
        return this.holdkeynum;
    }

    public void setHoldkeynum(int holdkeynum) {
        this.holdkeynum = holdkeynum;
    }

    public int getKeystate() {
        return this.keystate;
    }

    public void setKeystate(int keystate) {
        this.keystate = keystate;
    }

    public String getLockname() {
        return this.lockname;
    }

    public void setLockname(String lockname) {
        this.lockname = lockname;
    }

    public int getUserrole() {
        return this.userrole;
    }

    public void setUserrole(int userrole) {
        this.userrole = userrole;
    }

    public String getUseraccount() {
        return this.useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public String getKeyid() {
        return this.keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    /**
     * Returns the string exactly as it was copied or set, without parsing.
     */
    public String getAuthtime() {
        return this.authtime;
    }

    public void setAuthtime(String authtime) {
        this.authtime = authtime;
    }

    public int getKeytype() {
        return this.keytype;
    }

    public void setKeytype(int keytype) {
        this.keytype = keytype;
    }

    public String getAuthaccount() {
        return this.authaccount;
    }

    public void setAuthaccount(String authaccount) {
        this.authaccount = authaccount;
    }

    public String getKeyholder() {
        return this.keyholder;
    }

    public void setKeyholder(String keyholder) {
        this.keyholder = keyholder;
    }

    /**
     * Returns the value copied from the bean's keysign or set later, unchanged.
     */
    public String getKeysign() {
        return this.keysign;
    }

    public void setKeysign(String keysign) {
        this.keysign = keysign;
    }
}
