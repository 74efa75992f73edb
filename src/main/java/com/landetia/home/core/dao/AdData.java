package com.landetia.home.core.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class AdData {

    @Property(nameInDb = "PIC_URL")
    private String picUrl;
    @Property(nameInDb = "SEC")
    private int sec;
    @Property(nameInDb = "LINK_URL")
    private String linkUrl;
    @Id(autoincrement = true)
    private Long id;
    @Unique
    @Property(nameInDb = "AD_ID")
    private String adId;
    @Property(nameInDb = "LAST_SHOW_TIME")
    private long lastShowTime;
    @Generated(hash = 695533395)
    public AdData(Long id, String adId, String picUrl, int sec, String linkUrl,
            long lastShowTime) {
        this.id = id;
        this.adId = adId;
        this.picUrl = picUrl;
        this.sec = sec;
        this.linkUrl = linkUrl;
        this.lastShowTime = lastShowTime;
    }
    @Generated(hash = 217659456)
    public AdData() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getAdId() {
        return this.adId;
    }
    public void setAdId(String adId) {
        this.adId = adId;
    }
    public String getPicUrl() {
        return this.picUrl;
    }
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
    public int getSec() {
        return this.sec;
    }
    public void setSec(int sec) {
        this.sec = sec;
    }
    public String getLinkUrl() {
        return this.linkUrl;
    }
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
    public long getLastShowTime() {
        return this.lastShowTime;
    }
    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

}
