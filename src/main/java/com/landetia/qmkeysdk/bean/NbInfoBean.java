/*
 * Holds a reply's state, its message and a nested data object carrying nburl.
 */
package com.landetia.qmkeysdk.bean;

/**
 * Server answer with the NB registration address: data.nburl is "host:port".
 */
public class NbInfoBean {

    private int state;
    private String message;
    private DataBean data;

    /**
     * This constructor leaves data null, so getData() must be checked before calling getNburl().
     */
    public NbInfoBean(int state, String message) {
        this.state = state;
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nburl;

        public String getNburl() {
            return nburl;
        }
    }
}
