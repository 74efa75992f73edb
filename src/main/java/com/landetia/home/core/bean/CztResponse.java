package com.landetia.home.core.bean;

/**
 * Wrapper of every account-service answer: status 200 (or 2000) is success, msg explains a
 * failure and data holds the result.
 */
public class CztResponse<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
