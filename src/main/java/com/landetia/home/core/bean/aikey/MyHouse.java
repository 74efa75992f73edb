/*
 * List-row model for one house and its lock that can also travel between Android components as a
 * Parcelable. As a MultiItemEntity it reports itemType so the adapter can choose a layout.
 * Parcelling carries only lockid, houseid, detailaddr and housenumber. authkeyholder, keyid,
 * customid, itemType and the four public flags are reset to their field defaults on the receiving
 * side. The parcel constructor and writeToParcel must stay in matching order.
 */
package com.landetia.home.core.bean.aikey;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyHouse implements Parcelable, MultiItemEntity {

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
     * Starts at 1 for every instance, including parcelled copies, because it is never written to
     * the parcel.
     */
    private int itemType = 1;

    public boolean isFirst = false;
    public boolean isEnd = false;
    /**
     * Only isExpend starts true. The list state flags are not parcelled, so a copy loses any
     * changes made to them.
     */
    public boolean isExpend = true;

    public boolean isChecked = false;

    public MyHouse() {
    }

    /**
     * Reads strings in the same order writeToParcel writes them: lockid, houseid, detailaddr,
     * housenumber. Changing one side alone mixes up the fields.
     */
    public MyHouse(Parcel in) {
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
        // No special objects such as file descriptors are written, so this returns 0.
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
        // Separates values with a literal double-quote character and prints null fields as "null".
        return "lockid : " + lockid + "\""
                + "houseid : " + houseid + "\""
                + "detailaddr : " + detailaddr + "\""
                + "housenumber : " + housenumber;
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an empty array of
     * the requested size.
     */
    public static final Creator<MyHouse> CREATOR = new Creator<MyHouse>() {

        @Override
        public MyHouse createFromParcel(Parcel source) {
            return new MyHouse(source);
        }

        @Override
        public MyHouse[] newArray(int size) {
            return new MyHouse[size];
        }
    };
}
