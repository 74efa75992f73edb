/*
 * Carries the outcome of a real-name verification and the account it was for; both values are
 * fixed at construction, as no setters exist.
 */
package com.landetia.home.core.event;

/**
 * 实名认证事件
 */
public class AuthenticationEvent {

    private boolean success;
    /**
     * 认证的账号
     */
    private String account;

    public AuthenticationEvent(boolean success, String account) {
        this.success = success;
        this.account = account;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getAccount() {
        return account;
    }
}
