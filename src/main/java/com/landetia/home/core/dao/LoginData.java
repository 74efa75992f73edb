package com.landetia.home.core.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.annotation.Unique;

import java.util.List;

/**
 * 登录返回的账户数据，按账号保存一行；sysparam 是随登录下发的系统参数，单独存入 UserExData。
 */
@Entity
public class LoginData {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String account;
    private String customid;
    private String contactaddress;
    private int authmethod;
    private String memo;
    private int pwduselimit;
    private String landlordopenright;
    private int pwdcountlimit;
    private String grantkeymode;
    private String modifymangeuserid;
    private String unregistertime;
    private int unauthlongtime;
    private String faceauthrandom;
    private String tempkeymaxtime;
    private String modifytime;
    private String createtime;
    private String createmanageruserid;
    private int customstatus;
    private String nbupdataurl;
    private int customtype;
    private int maxlockcount;
    private String contactphone;
    private String customname;
    private String pushsrvurl;
    private String timenow;
    private String returnpassword;
    private String weChatShareUrl;
    private String headphoto;
    @Transient
    private List<UserExData> sysparam;

    @Generated(hash = 1909875081)
    public LoginData(Long id, String account, String customid, String contactaddress, int authmethod, String memo, int pwduselimit, String landlordopenright, int pwdcountlimit, String grantkeymode, String modifymangeuserid, String unregistertime, int unauthlongtime, String faceauthrandom, String tempkeymaxtime, String modifytime, String createtime, String createmanageruserid, int customstatus, String nbupdataurl, int customtype, int maxlockcount, String contactphone, String customname, String pushsrvurl, String timenow, String returnpassword, String weChatShareUrl, String headphoto) {
        this.id = id;
        this.account = account;
        this.customid = customid;
        this.contactaddress = contactaddress;
        this.authmethod = authmethod;
        this.memo = memo;
        this.pwduselimit = pwduselimit;
        this.landlordopenright = landlordopenright;
        this.pwdcountlimit = pwdcountlimit;
        this.grantkeymode = grantkeymode;
        this.modifymangeuserid = modifymangeuserid;
        this.unregistertime = unregistertime;
        this.unauthlongtime = unauthlongtime;
        this.faceauthrandom = faceauthrandom;
        this.tempkeymaxtime = tempkeymaxtime;
        this.modifytime = modifytime;
        this.createtime = createtime;
        this.createmanageruserid = createmanageruserid;
        this.customstatus = customstatus;
        this.nbupdataurl = nbupdataurl;
        this.customtype = customtype;
        this.maxlockcount = maxlockcount;
        this.contactphone = contactphone;
        this.customname = customname;
        this.pushsrvurl = pushsrvurl;
        this.timenow = timenow;
        this.returnpassword = returnpassword;
        this.weChatShareUrl = weChatShareUrl;
        this.headphoto = headphoto;
    }
    @Generated(hash = 1007235134)
    public LoginData() {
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
    public String getCustomid() {
        return this.customid;
    }
    public void setCustomid(String customid) {
        this.customid = customid;
    }
    public String getContactaddress() {
        return this.contactaddress;
    }
    public void setContactaddress(String contactaddress) {
        this.contactaddress = contactaddress;
    }
    public int getAuthmethod() {
        return this.authmethod;
    }
    public void setAuthmethod(int authmethod) {
        this.authmethod = authmethod;
    }
    public String getMemo() {
        return this.memo;
    }
    public void setMemo(String memo) {
        this.memo = memo;
    }
    public int getPwduselimit() {
        return this.pwduselimit;
    }
    public void setPwduselimit(int pwduselimit) {
        this.pwduselimit = pwduselimit;
    }
    public String getLandlordopenright() {
        return this.landlordopenright;
    }
    public void setLandlordopenright(String landlordopenright) {
        this.landlordopenright = landlordopenright;
    }
    public int getPwdcountlimit() {
        return this.pwdcountlimit;
    }
    public void setPwdcountlimit(int pwdcountlimit) {
        this.pwdcountlimit = pwdcountlimit;
    }
    public String getGrantkeymode() {
        return this.grantkeymode;
    }
    public void setGrantkeymode(String grantkeymode) {
        this.grantkeymode = grantkeymode;
    }
    public String getModifymangeuserid() {
        return this.modifymangeuserid;
    }
    public void setModifymangeuserid(String modifymangeuserid) {
        this.modifymangeuserid = modifymangeuserid;
    }
    public String getUnregistertime() {
        return this.unregistertime;
    }
    public void setUnregistertime(String unregistertime) {
        this.unregistertime = unregistertime;
    }
    public int getUnauthlongtime() {
        return this.unauthlongtime;
    }
    public void setUnauthlongtime(int unauthlongtime) {
        this.unauthlongtime = unauthlongtime;
    }
    public String getFaceauthrandom() {
        return this.faceauthrandom;
    }
    public void setFaceauthrandom(String faceauthrandom) {
        this.faceauthrandom = faceauthrandom;
    }
    public String getTempkeymaxtime() {
        return this.tempkeymaxtime;
    }
    public void setTempkeymaxtime(String tempkeymaxtime) {
        this.tempkeymaxtime = tempkeymaxtime;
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
    public int getCustomstatus() {
        return this.customstatus;
    }
    public void setCustomstatus(int customstatus) {
        this.customstatus = customstatus;
    }
    public String getNbupdataurl() {
        return this.nbupdataurl;
    }
    public void setNbupdataurl(String nbupdataurl) {
        this.nbupdataurl = nbupdataurl;
    }
    public int getCustomtype() {
        return this.customtype;
    }
    public void setCustomtype(int customtype) {
        this.customtype = customtype;
    }
    public int getMaxlockcount() {
        return this.maxlockcount;
    }
    public void setMaxlockcount(int maxlockcount) {
        this.maxlockcount = maxlockcount;
    }
    public String getContactphone() {
        return this.contactphone;
    }
    public void setContactphone(String contactphone) {
        this.contactphone = contactphone;
    }
    public String getCustomname() {
        return this.customname;
    }
    public void setCustomname(String customname) {
        this.customname = customname;
    }
    public String getPushsrvurl() {
        return this.pushsrvurl;
    }
    public void setPushsrvurl(String pushsrvurl) {
        this.pushsrvurl = pushsrvurl;
    }
    public String getTimenow() {
        return this.timenow;
    }
    public void setTimenow(String timenow) {
        this.timenow = timenow;
    }
    public String getReturnpassword() {
        return this.returnpassword;
    }
    public void setReturnpassword(String returnpassword) {
        this.returnpassword = returnpassword;
    }
    public String getWeChatShareUrl() {
        return this.weChatShareUrl;
    }
    public void setWeChatShareUrl(String weChatShareUrl) {
        this.weChatShareUrl = weChatShareUrl;
    }
    public String getHeadphoto() {
        return this.headphoto;
    }
    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }
    public List<UserExData> getSysparam() {
        return this.sysparam;
    }
    public void setSysparam(List<UserExData> sysparam) {
        this.sysparam = sysparam;
    }
}
