/*
 * Row model for a grouped list of houses keyed by key id. It keeps one house's address data plus a
 * list of House pairs, each holding a houseid and a keyid. It implements MultiItemEntity so the
 * adapter picks a row layout from itemType, and Serializable so rows can be passed whole.
 * textWatcher is transient and is lost on serialization. The houses list is created lazily, so
 * getHouses and addHouse never return or hit a null list.
 */
package com.landetia.home.core.bean.aikey;

import android.text.TextWatcher;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransferHouse implements Serializable, MultiItemEntity {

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
     * Transient, so a serialized and restored row comes back with no watcher and a new one must be
     * set.
     */
    public transient TextWatcher textWatcher;
    /**
     * Filled by the four-argument constructor in place of lockid, which that constructor leaves
     * null.
     */
    private String keyid;

    /**
     * Creates a bare row of the given type. Every string is null and houses stays null until first
     * accessed.
     */
    public TransferHouse(int type) {
        this.itemType = type;
    }

    /**
     * Data-row constructor: it stores keyid, not lockid, sets itemType to 1 and starts houses
     * empty.
     */
    public TransferHouse(String detailaddr /*小区*/, String houseid, String keyid, String housenumber) {
        this.detailaddr = detailaddr;
        this.houseid = houseid;
        this.keyid = keyid;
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
     * Creates the list on first call. The returned list is the live field, so changes made through
     * it change this row.
     */
    public List<House> getHouses() {
        if (houses == null) {
            houses = new ArrayList<>();
        }
        return houses;
    }

    /**
     * Appends a new pair without checking for duplicates, so repeated calls with the same ids add
     * repeated entries.
     */
    public void addHouse(String houseid, String keyid) {
        House house = new House();
        house.houseid = houseid;
        house.keyid = keyid;
        if (houses == null) {
            houses = new ArrayList<>();
        }
        houses.add(house);
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    /**
     * Id pair holding keyid, not lockid as in AssistantedHouse.House. Both public fields may be
     * null.
     */
    public static class House implements Serializable {
        public String houseid;
        public String keyid;
    }
}
