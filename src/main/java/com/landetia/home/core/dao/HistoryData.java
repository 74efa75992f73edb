package com.landetia.home.core.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 按账号和类型保存的一条搜索历史。
 */
@Entity
public class HistoryData {

    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private int type;
    private String content;

    @Generated(hash = 1100104084)
    public HistoryData(Long id, String userId, int type, String content) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.content = content;
    }
    @Generated(hash = 681154495)
    public HistoryData() {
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
    public int getType() {
        return this.type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
}
