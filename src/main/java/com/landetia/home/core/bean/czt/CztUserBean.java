package com.landetia.home.core.bean.czt;

/**
 * Account returned by the SMS-code login: the phone and the password used to get access tokens.
 */
public class CztUserBean {

    private String userphone;
    private String password;

    public String getUserphone() {
        return userphone;
    }

    public String getPassword() {
        return password;
    }
}
