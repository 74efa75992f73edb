package com.landetia.home.core.bean;

/**
 * Signed identity ("usersign") handed out with an access token. It is sent back unchanged as JSON
 * to validateSign, so every field the server signs is kept.
 */
public class UserInfo {

    private String phone;
    private String timestamp;
    private String sign;

    public String getPhone() {
        return phone;
    }
}
