package com.landetia.home.core.http.exception;

/**
 * A server answer that reports failure, with the server's message and its state or status code.
 */
public class ServerException extends Exception {

    private int code;

    public ServerException(String message) {
        super(message);
    }

    public ServerException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
