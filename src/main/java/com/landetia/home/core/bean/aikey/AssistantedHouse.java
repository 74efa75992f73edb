/*
 * Row model for a grouped list of houses: each entry carries one house's address data plus a list
 * of House id pairs. It implements MultiItemEntity so the adapter picks a row type from itemType.
 * It is Serializable so rows can be passed whole, but textWatcher is transient and is dropped on
 * serialization. The houses list is created lazily, so getHouses and addHouse never return or hit
 * a null list.
 */
package com.landetia.home.core.bean.aikey;

import android.text.TextWatcher;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssistantedHouse implements Serializable, MultiItemEntity {

    private String detailaddr; // 小区
    private String houseid;
    private String lockid;
    private String housenumber; // 门牌号
    private String manageraccount;
    private String managername;
    private String phone;

    private boolean isFirst = false; // 是否是第一个门铃所属的钥匙.
    private boolean isEnd = false; // 是否是最后一个门铃.
    public boolean isExpend = false; // 门铃是否展开
    private int itemType = 1;

    private List<House> houses; // 该状态下的钥匙所拥有的锁的权限

    /**
     * Transient, so serialization skips it and a deserialized row has it null until a new watcher
     * is attached.
     */
    public transient TextWatcher textWatcher;

    /**
     * Creates a bare row of the given type: every string is null and houses stays null until
     * getHouses or addHouse first runs.
     */
    public AssistantedHouse(int type) {
        this.itemType = type;
    }

    /**
     * Data-row constructor: it sets itemType to 1 and starts houses empty; manageraccount,
     * managername and phone stay null.
     */
    public AssistantedHouse(String detailaddr /*小区*/, String houseid, String lockid, String housenumber) {
        this.detailaddr = detailaddr;
        this.houseid = houseid;
        this.lockid = lockid;
        this.housenumber = housenumber;
        itemType = 1;
        houses = new ArrayList<>();
    }

    public String getDetailaddr() {
        return detailaddr;
    }

    public void setDetailaddr(String detailaddr) {
        this.detailaddr = detailaddr;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getLockid() {
        return lockid;
    }

    public void setLockid(String lockid) {
        this.lockid = lockid;
    }

    public String getHousenumber() {
        return housenumber;
    }

    public void setHousenumber(String housenumber) {
        this.housenumber = housenumber;
    }

    public String getManageraccount() {
        return manageraccount;
    }

    public void setManageraccount(String manageraccount) {
        this.manageraccount = manageraccount;
    }

    public String getManagername() {
        return managername;
    }

    public void setManagername(String managername) {
        this.managername = managername;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Creates the list on first call, so callers can add to the result directly. The returned list
     * is the live field, not a copy.
     */
    public List<House> getHouses() {
        if (houses == null) {
            houses = new ArrayList<>();
        }
        return houses;
    }

    /**
     * Appends without checking for duplicates, so the same houseid and lockid pair can appear more
     * than once.
     */
    public void addHouse(String houseid, String lockid) {
        House house = new House();
        house.houseid = houseid;
        house.lockid = lockid;
        if (houses == null) {
            houses = new ArrayList<>();
        }
        houses.add(house);
    }

    /**
     * Bare id pair; both public fields may be null.
     */
    public static class House implements Serializable {
        public String houseid;
        public String lockid;
    }
}
