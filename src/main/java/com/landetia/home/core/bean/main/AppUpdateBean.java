package com.landetia.home.core.bean.main;

/**
 * Latest app version: its name, description, download address and whether updating is forced
 * (forceupdate 0 means the dialog may be dismissed).
 */
public class AppUpdateBean {

    private String version;
    private String verdesc;
    private String downloadurl;
    private int forceupdate;

    public String getVersion() {
        return version;
    }

    public String getVerdesc() {
        return verdesc;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public int getForceupdate() {
        return forceupdate;
    }
}
