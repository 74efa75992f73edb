package com.landetia.home.core.bean;

/**
 * Wrapper of every lock-server answer: state 0 is success, message explains a failure and data
 * holds the result.
 */
public class BaseResponse<T> {

    private int state;
    private String message;
    private T data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
