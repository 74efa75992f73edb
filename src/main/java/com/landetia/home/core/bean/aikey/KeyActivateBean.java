package com.landetia.home.core.bean.aikey;

import java.io.Serializable;

/**
 * A tenant's key waiting to be activated: who holds it, their identity card, the lease end and the
 * key (device) id to report once it is activated.
 */
public class KeyActivateBean implements Serializable {

    private String name;
    private String mobile;
    private String card;
    private String endDate;
    private String deviceId;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCard() {
        return card;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
