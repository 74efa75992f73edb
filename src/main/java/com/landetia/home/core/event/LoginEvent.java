/*
 * Carries a login outcome flag and an int code. The code stays 0 unless the two-argument
 * constructor or setCode changes it, and both values remain mutable.
 */
package com.landetia.home.core.event;

public class LoginEvent {

    private boolean isLogin;
    private int code = 0;
    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public LoginEvent(boolean isLogin) {

        this.isLogin = isLogin;
    }

    public LoginEvent(boolean isLogin, int code) {
        this.isLogin = isLogin;
        this.code=code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
