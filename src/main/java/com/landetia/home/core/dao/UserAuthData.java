package com.landetia.home.core.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 账号的实名认证结果，每个账号一行。
 */
@Entity
public class UserAuthData {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String account;
    private String idNum;
    private String authstate;
    private String authtime;
    private String headpicture;
    private String modifytime;
    private String username;
    private String headphoto;

    @Generated(hash = 1622705713)
    public UserAuthData(Long id, String account, String idNum, String authstate, String authtime, String headpicture, String modifytime, String username, String headphoto) {
        this.id = id;
        this.account = account;
        this.idNum = idNum;
        this.authstate = authstate;
        this.authtime = authtime;
        this.headpicture = headpicture;
        this.modifytime = modifytime;
        this.username = username;
        this.headphoto = headphoto;
    }
    @Generated(hash = 524629507)
    public UserAuthData() {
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
    public String getIdNum() {
        return this.idNum;
    }
    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }
    public String getAuthstate() {
        return this.authstate;
    }
    public void setAuthstate(String authstate) {
        this.authstate = authstate;
    }
    public String getAuthtime() {
        return this.authtime;
    }
    public void setAuthtime(String authtime) {
        this.authtime = authtime;
    }
    public String getHeadpicture() {
        return this.headpicture;
    }
    public void setHeadpicture(String headpicture) {
        this.headpicture = headpicture;
    }
    public String getModifytime() {
        return this.modifytime;
    }
    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }
    public String getUsername() {
        return this.username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getHeadphoto() {
        return this.headphoto;
    }
    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }
}
