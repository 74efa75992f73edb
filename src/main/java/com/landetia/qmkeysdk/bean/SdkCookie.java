/*
 * Mutable name and value pair; the no-argument constructor leaves both fields null.
 */
package com.landetia.qmkeysdk.bean;

public class SdkCookie {

    public String name;

    public String value;

    public SdkCookie() {
    }

    public SdkCookie(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
