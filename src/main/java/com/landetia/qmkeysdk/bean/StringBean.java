package com.landetia.qmkeysdk.bean;

/**
 * Server answer whose data is a string (e.g. a hex auth code).
 */
public class StringBean {

    private int state;
    private String message;
    private String data;

    public StringBean(int state, String message, String data) {
        this.state = state;
        this.message = message;
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
