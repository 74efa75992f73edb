package com.landetia.home.core.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 某账号在某把锁上的操作密码配置：可设置个数与使用次数上限。
 */
@Entity
public class ConfigData {

    @Id(autoincrement = true)
    private Long id;
    private String account;
    private String lockId;
    private int pwdcountlimit;
    private int pwduselimit;

    @Generated(hash = 50149784)
    public ConfigData(Long id, String account, String lockId, int pwdcountlimit, int pwduselimit) {
        this.id = id;
        this.account = account;
        this.lockId = lockId;
        this.pwdcountlimit = pwdcountlimit;
        this.pwduselimit = pwduselimit;
    }
    @Generated(hash = 280373112)
    public ConfigData() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getAccount() {
        return this.account;
    }
    public void setAccount(String account) {
        this.account = account;
    }
    public String getLockId() {
        return this.lockId;
    }
    public void setLockId(String lockId) {
        this.lockId = lockId;
    }
    public int getPwdcountlimit() {
        return this.pwdcountlimit;
    }
    public void setPwdcountlimit(int pwdcountlimit) {
        this.pwdcountlimit = pwdcountlimit;
    }
    public int getPwduselimit() {
        return this.pwduselimit;
    }
    public void setPwduselimit(int pwduselimit) {
        this.pwduselimit = pwduselimit;
    }
}
