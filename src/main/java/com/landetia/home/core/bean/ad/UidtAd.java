/*
 * Holds a single string field, homeAds, behind a plain getter and setter.
 */
package com.landetia.home.core.bean.ad;

/**
 * <br/>
 * UidtAd
 */
public class UidtAd {

    private String homeAds;

    public String getHomeAds() {
        return homeAds;
    }

    public void setHomeAds(String homeAds) {
        this.homeAds = homeAds;
    }


}
