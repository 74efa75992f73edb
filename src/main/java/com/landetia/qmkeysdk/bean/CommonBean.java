/*
 * Holds a reply's state code and message, set through the two-argument constructor or left at
 * their defaults by the empty one; both values are read-only.
 */
package com.landetia.qmkeysdk.bean;

/**
 * Server answer without data: state (0 = success) and message.
 */
public class CommonBean {

    private int state;
    private String message;

    public CommonBean() {
    }

    public CommonBean(int state, String message) {
        this.state = state;
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
