/*
 * Describes one house and its lock as a list row, usable both as a multi-type list item and as an
 * Android Parcelable. Only lockid, houseid, detailaddr and housenumber go into a parcel.
 * authkeyholder, keyid, customid, itemType and the four public flags come back at their field
 * defaults after unparcelling. The parcel constructor and writeToParcel must read and write those
 * strings in the same order.
 */
package com.landetia.home.core.bean.aikey;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AssistantHouse implements Parcelable, MultiItemEntity {

    //以下字段为数据库服务器上对应的
    private String lockid;
    private String houseid;
    private String detailaddr;
    private String housenumber;
    private String authkeyholder; //授权的钥匙id...
    //end

    private String keyid; // 主钥匙id...
    private String customid;

    /**
     * Defaults to 1; getItemType hands it to the list adapter to choose the row layout, and
     * setItemType can change it.
     */
    private int itemType = 1;

    public boolean isFirst = false;
    public boolean isEnd = false;
    /**
     * Starts true, unlike the other flags; none of the four flags survives parcelling.
     */
    public boolean isExpend = true;

    public boolean isChecked = false;

    public AssistantHouse() {
    }

    /**
     * Reads the four strings in the exact order writeToParcel writes them. Reordering either side
     * silently swaps values between fields.
     */
    public AssistantHouse(Parcel in) {
        lockid = in.readString();
        houseid = in.readString();
        detailaddr = in.readString();
        housenumber = in.readString();
    }

    public String getLockid() {
        return lockid;
    }

    public void setLockid(String lockid) {
        this.lockid = lockid;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getDetailaddr() {
        return detailaddr;
    }

    public void setDetailaddr(String detailaddr) {
        this.detailaddr = detailaddr;
    }

    public String getHousenumber() {
        return housenumber;
    }

    public void setHousenumber(String housenumber) {
        this.housenumber = housenumber;
    }

    public String getAuthkeyholder() {
        return authkeyholder;
    }

    public void setAuthkeyholder(String authkeyholder) {
        this.authkeyholder = authkeyholder;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getCustomid() {
        return customid;
    }

    public void setCustomid(String customid) {
        this.customid = customid;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lockid);
        dest.writeString(houseid);
        dest.writeString(detailaddr);
        dest.writeString(housenumber);
    }

    @Override
    public String toString() {
        // Each value is followed by a literal double-quote character as a separator, and null
        // fields print as the text "null".
        return "lockid : " + lockid + "\""
                + "houseid : " + houseid + "\""
                + "detailaddr : " + detailaddr + "\""
                + "housenumber : " + housenumber;
    }

    /**
     * Android uses this creator to rebuild instances; createFromParcel goes through the Parcel
     * constructor, so the same four-field limit applies.
     */
    public static final Creator<AssistantHouse> CREATOR = new Creator<AssistantHouse>() {

        @Override
        public AssistantHouse createFromParcel(Parcel source) {
            return new AssistantHouse(source);
        }

        @Override
        public AssistantHouse[] newArray(int size) {
            return new AssistantHouse[size];
        }
    };
}
