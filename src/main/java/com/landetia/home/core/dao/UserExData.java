package com.landetia.home.core.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * 账户的一条系统参数（varname = varvalue），每个用户每个参数名一行。
 */
@Entity(indexes = {@Index(value = "userId DESC, varname DESC", unique = true)})
public class UserExData {

    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String modifytime;
    private String createtime;
    private String createmanageruserid;
    private int idprivate;
    private String memo;
    private int vartypeprivate;
    private String modifymangeuserid;
    private String varname;
    private String varvalue;

    @Generated(hash = 1902594326)
    public UserExData(Long id, String userId, String modifytime, String createtime, String createmanageruserid, int idprivate, String memo, int vartypeprivate, String modifymangeuserid, String varname, String varvalue) {
        this.id = id;
        this.userId = userId;
        this.modifytime = modifytime;
        this.createtime = createtime;
        this.createmanageruserid = createmanageruserid;
        this.idprivate = idprivate;
        this.memo = memo;
        this.vartypeprivate = vartypeprivate;
        this.modifymangeuserid = modifymangeuserid;
        this.varname = varname;
        this.varvalue = varvalue;
    }
    @Generated(hash = 752289319)
    public UserExData() {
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
    public String getModifytime() {
        return this.modifytime;
    }
    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }
    public String getCreatetime() {
        return this.createtime;
    }
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    public String getCreatemanageruserid() {
        return this.createmanageruserid;
    }
    public void setCreatemanageruserid(String createmanageruserid) {
        this.createmanageruserid = createmanageruserid;
    }
    public int getIdprivate() {
        return this.idprivate;
    }
    public void setIdprivate(int idprivate) {
        this.idprivate = idprivate;
    }
    public String getMemo() {
        return this.memo;
    }
    public void setMemo(String memo) {
        this.memo = memo;
    }
    public int getVartypeprivate() {
        return this.vartypeprivate;
    }
    public void setVartypeprivate(int vartypeprivate) {
        this.vartypeprivate = vartypeprivate;
    }
    public String getModifymangeuserid() {
        return this.modifymangeuserid;
    }
    public void setModifymangeuserid(String modifymangeuserid) {
        this.modifymangeuserid = modifymangeuserid;
    }
    public String getVarname() {
        return this.varname;
    }
    public void setVarname(String varname) {
        this.varname = varname;
    }
    public String getVarvalue() {
        return this.varvalue;
    }
    public void setVarvalue(String varvalue) {
        this.varvalue = varvalue;
    }
}
