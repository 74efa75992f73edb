/*
 * Serializable record of one grant on a house. It holds the record id, the manager account and
 * name, the granting account, the grant and revoke times, and an on/off grant state. Every field
 * has a direct getter and setter, and nothing is checked or derived.
 */
package com.landetia.home.core.bean.aikey;

import java.io.Serializable;

public class AssistantUser implements Serializable {

    private String recordid;
    /**
     * Both time fields stay as raw strings and nothing here parses them, so their format is
     * whatever the source supplied.
     */
    private String granttime;
    private String houseid;
    private String manageraccount;
    /**
     * Reads 0 when never set, which is neither of the two codes listed here. The setter accepts
     * any int.
     */
    private int grantstate; // 1 开启 2 关闭
    private String grantaccount;
    private String managername;
    private String revoketime;

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getGranttime() {
        return granttime;
    }

    public void setGranttime(String granttime) {
        this.granttime = granttime;
    }

    public String getHouseid() {
        return houseid;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public String getManageraccount() {
        return manageraccount;
    }

    public void setManageraccount(String manageraccount) {
        this.manageraccount = manageraccount;
    }

    public int getGrantstate() {
        return grantstate;
    }

    public void setGrantstate(int grantstate) {
        this.grantstate = grantstate;
    }

    public String getGrantaccount() {
        return grantaccount;
    }

    public void setGrantaccount(String grantaccount) {
        this.grantaccount = grantaccount;
    }

    public String getManagername() {
        return managername;
    }

    public void setManagername(String managername) {
        this.managername = managername;
    }

    public String getRevoketime() {
        return revoketime;
    }

    public void setRevoketime(String revoketime) {
        this.revoketime = revoketime;
    }
}
