package com.landetia.home.core.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * 某用户在某把锁上的认证记录，每个用户每把锁一行。
 */
@Entity(indexes = {@Index(value = "userId DESC, lockId DESC", unique = true)})
public class UserAuthExData {

    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String lockId;

    @Generated(hash = 93049920)
    public UserAuthExData(Long id, String userId, String lockId) {
        this.id = id;
        this.userId = userId;
        this.lockId = lockId;
    }
    @Generated(hash = 36698155)
    public UserAuthExData() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getLockId() {
        return this.lockId;
    }
    public void setLockId(String lockId) {
        this.lockId = lockId;
    }
}
