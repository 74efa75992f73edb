package com.landetia.home.core.bean.contract;

/**
 * A house with a key that is valid now or ended less than three days ago.
 */
public class HouseInfo {

    private String houseId;
    private String houseNum;
    private String address;
    private String lockId;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }
}
