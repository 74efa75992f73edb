/*
 * Pairs a lock id with its new remarks text. The constructor needs both values, and the fields
 * stay package-visible and can be changed through setters.
 */
package com.landetia.home.core.event;

public class RemarksSetEvent {
    String lockId;
    String remarks;

    public RemarksSetEvent(String lockId,String remarks) {
        this.lockId = lockId;
        this.remarks = remarks;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
