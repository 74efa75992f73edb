package com.landetia.home.core.bean.main.login;

/**
 * One-time token that the password login hashes together with the password.
 */
public class LoginTokenBean {

    private String token;

    public String getToken() {
        return token;
    }
}
