package com.landetia.home.core.dao;

import com.landetia.home.core.bean.aikey.AiKeyBean;
import com.landetia.home.utils.DateUtils;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description: 智能钥匙
 * @Remarks: 拿到钥匙后的数据
 **/

@Entity
public class AiKeyData implements Serializable {

    /****
     * 默认版本号为1
     */
    private static final long serialVersionUID = 1L;
    @Id(autoincrement = true)
    private Long id;

    @NotNull
    //用户id
    @Property(nameInDb = "USER_ID")
    private String userId;
    //锁识别id
    @Property(nameInDb = "LOCK_ID")
    @NotNull
    private String lockId;

    //app和锁的协商秘钥
    @Property(nameInDb = "KEY_S")
    @NotNull
    private String keyS;

    //钥匙编号
    @Property(nameInDb = "POSITION")
    @NotNull
    private int position;

    @Property(nameInDb = "ADDRESS")
    @NotNull
    private String address;

    @Property(nameInDb = "HOUSE_NUM")
    private String houseNum;

    @Property(nameInDb = "CREATE_DATE")
    @Convert(converter = com.landetia.home.utils.greendao.converter.DateConverter.class, columnType = Long.class)
    private Date createDate;

    @Property(nameInDb = "START_DATE")
    @Convert(converter = com.landetia.home.utils.greendao.converter.DateConverter.class, columnType = Long.class)
    private Date startDate;

    @Property(nameInDb = "EXPIRE_DATE")
    @Convert(converter = com.landetia.home.utils.greendao.converter.DateConverter.class, columnType = Long.class)
    private Date expireDate;

    @Property(nameInDb = "USE_DATE")
    @Convert(converter = com.landetia.home.utils.greendao.converter.DateConverter.class, columnType = Long.class)
    private Date useDate;

    @Property(nameInDb = "POWER")
    @NotNull
    private int power;

    @Property(nameInDb = "REMARKS")
    private String remarks;

    //实体钥匙使能标志  0-无效 1-有效
    @Property(nameInDb = "ENABLE_FLAG")
    private int enableflag;

    //已绑定钥匙数量
    private int holdkeynum;

    //钥匙状态  0-无效 1-有效
    @Property(nameInDb = "KEY_STATE")
    private int keystate;

    //锁别名
    private String lockname;

    //用户角色  1-属主 2-管理员 3-用户
    @Property(nameInDb = "USER_ROLE")
    private int userrole;

    //区域位置地址
    private String regionaddr;

    //用户身份手机号或邮箱
    @Property(nameInDb = "USER_ACCOUNT")
    private String useraccount;

    //当前钥匙在服务器的唯一id
    @Property(nameInDb = "KEY_ID")
    private String keyid;

    //钥匙生效时间
    private String authtime;

    //钥匙类型 1-备用钥匙 2-永久钥匙
    @Property(nameInDb = "KEY_TYPE")
    private int keytype;

    //发送钥匙的帐号 手机号或邮箱
    @Property(nameInDb = "AUTH_ACCOUNT")
    private String authaccount;

    //当前持有钥匙帐号 手机号或邮箱
    @Property(nameInDb = "KEY_HOLDER")
    private String keyholder;

    //版本签名
    @Property(nameInDb = "KEY_SIGN")
    private String keysign;



    //锁操作密码相关
    @Property(nameInDb = "PWD_SET_NO")
    private int pwdSetNo;//锁端返回的操作密码序号
    @Property(nameInDb = "PWD_SET_PWD")
    private String pwdSetPwd;//操作密码字符串
    @Property(nameInDb = "PWD_SET_LIMIT")
    private int pwdSetLimit;//操作密码限制类型


    @Override
    public String toString() {
        return "AiKeyData{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", lockId='" + lockId + '\'' +
                ", keyS='" + keyS + '\'' +
                ", position=" + position +
                ", address='" + address + '\'' +
                ", houseNum='" + houseNum + '\'' +
                ", createDate=" + createDate +

                ", startDate=" + startDate +
                ", expireDate=" + expireDate +

                ", useDate=" + useDate +
                ", power=" + power +
                ", remarks='" + remarks + '\'' +
                ", enableflag=" + enableflag +
                ", holdkeynum=" + holdkeynum +
                ", keystate=" + keystate +
                ", lockname='" + lockname + '\'' +
                ", userrole=" + userrole +
                ", regionaddr='" + regionaddr + '\'' +
                ", useraccount='" + useraccount + '\'' +
                ", keyid='" + keyid + '\'' +
                ", authtime='" + authtime + '\'' +
                ", keytype=" + keytype +
                ", authaccount='" + authaccount + '\'' +
                ", keyholder='" + keyholder + '\'' +
                ", keysign='" + keysign + '\'' +
                ", pwdSetNo=" + pwdSetNo +
                ", pwdSetPwd='" + pwdSetPwd + '\'' +
                ", pwdSetLimit=" + pwdSetLimit +
                '}';
    }

    @Generated(hash = 1443235408)
    public AiKeyData() {
    }

    public AiKeyData(String userId, int position, Date useDate, AiKeyBean aiKeyBean) {
        this.userId = userId;
        this.lockId = aiKeyBean.getLockid();
        this.keyS = "";
        this.position = position;
        this.address = aiKeyBean.getDetailaddr();
        this.houseNum = aiKeyBean.getLockname();
        this.createDate = DateUtils.strToDateLong(aiKeyBean.getApplytime());
        this.startDate = DateUtils.strToDateLong(aiKeyBean.getStartdate());
        this.expireDate = DateUtils.strToDateLong(aiKeyBean.getExpireddate());

        this.power = -1;
        this.remarks = "";

        this.useDate = useDate;

        this.enableflag = aiKeyBean.getEnableflag();
        this.holdkeynum = aiKeyBean.getHoldkeynum();
        this.keystate = aiKeyBean.getKeystate();
        this.lockname = aiKeyBean.getLockname();
        this.userrole = aiKeyBean.getUserrole();
        this.regionaddr = aiKeyBean.getRegionaddr();
        this.useraccount = aiKeyBean.getUseraccount();
        this.keyid = aiKeyBean.getKeyid();
        this.authtime = aiKeyBean.getAuthtime();
        this.keytype = aiKeyBean.getKeytype();
        this.authaccount = aiKeyBean.getAuthaccount();
        this.keyholder = aiKeyBean.getKeyholder();
        this.keysign = aiKeyBean.getKeysign();

        this.houseid = aiKeyBean.getHouseid();
    }

    @Generated(hash = 1056244136)
    public AiKeyData(Long id, @NotNull String userId, @NotNull String lockId, @NotNull String keyS, int position,
            @NotNull String address, String houseNum, Date createDate, Date startDate, Date expireDate, Date useDate,
            int power, String remarks, int enableflag, int holdkeynum, int keystate, String lockname, int userrole,
            String regionaddr, String useraccount, String keyid, String authtime, int keytype, String authaccount,
            String keyholder, String keysign, String houseid) {
        this.id = id;
        this.userId = userId;
        this.lockId = lockId;
        this.keyS = keyS;
        this.position = position;
        this.address = address;
        this.houseNum = houseNum;
        this.createDate = createDate;
        this.startDate = startDate;
        this.expireDate = expireDate;
        this.useDate = useDate;
        this.power = power;
        this.remarks = remarks;
        this.enableflag = enableflag;
        this.holdkeynum = holdkeynum;
        this.keystate = keystate;
        this.lockname = lockname;
        this.userrole = userrole;
        this.regionaddr = regionaddr;
        this.useraccount = useraccount;
        this.keyid = keyid;
        this.authtime = authtime;
        this.keytype = keytype;
        this.authaccount = authaccount;
        this.keyholder = keyholder;
        this.keysign = keysign;
        this.houseid = houseid;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public String getKeyS() {
        return keyS;
    }

    public void setKeyS(String keyS) {
        this.keyS = keyS;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public int getHoldkeynum() {
        return holdkeynum;
    }

    public void setHoldkeynum(int holdkeynum) {
        this.holdkeynum = holdkeynum;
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

    public int getKeytype() {
        return keytype;
    }

    public void setKeytype(int keytype) {
        this.keytype = keytype;
    }

    public String getAuthaccount() {
        return authaccount;
    }

    public void setAuthaccount(String authaccount) {
        this.authaccount = authaccount;
    }

    public String getKeyholder() {
        return keyholder;
    }

    public void setKeyholder(String keyholder) {
        this.keyholder = keyholder;
    }

    public String getKeysign() {
        return keysign;
    }

    public void setKeysign(String keysign) {
        this.keysign = keysign;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getEnableflag() {
        return enableflag;
    }

    public void setEnableflag(int enableflag) {
        this.enableflag = enableflag;
    }

    public Date getUseDate() {
        return useDate;
    }

    public void setUseDate(Date useDate) {
        this.useDate = useDate;
    }

    public int getPwdSetNo() {
        return pwdSetNo;
    }

    public void setPwdSetNo(int pwdSetNo) {
        this.pwdSetNo = pwdSetNo;
    }

    public String getPwdSetPwd() {
        return pwdSetPwd;
    }

    public void setPwdSetPwd(String pwdSetPwd) {
        this.pwdSetPwd = pwdSetPwd;
    }

    public int getPwdSetLimit() {
        return pwdSetLimit;
    }

    public void setPwdSetLimit(int pwdSetLimit) {
        this.pwdSetLimit = pwdSetLimit;
    }


    @Property(nameInDb = "HOUSE_ID")
    private String houseid;
    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }
}
