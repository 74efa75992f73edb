/*
 * Pairs a token string with a UserInfo, and getUsersign returns the stored reference itself, so
 * changes made through it affect this bean.
 */
package com.landetia.home.core.bean.czt;

import com.landetia.home.core.bean.UserInfo;

public class TokenBean {
    private String token;
    private UserInfo usersign;

    public String getToken() { return this.token; }

    public void setToken(String token) { this.token = token; }

    public UserInfo getUsersign() {
        return usersign;
    }

    public void setUsersign(UserInfo usersign) {
        this.usersign = usersign;
    }
}
