/*
 * Plain holder for two strings, an account value and a head photo value, each read and written
 * only through its getter and setter, with no checks or defaults.
 */
package com.landetia.home.core.bean.settings;

public class HeadBean {

    /**
     * XGTJaccount : string
     * headphoto : string
     */

    private String XGTJaccount;
    private String headphoto;

    public String getXGTJaccount() {
        return XGTJaccount;
    }

    public void setXGTJaccount(String XGTJaccount) {
        this.XGTJaccount = XGTJaccount;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }
}
