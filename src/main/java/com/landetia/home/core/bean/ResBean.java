package com.landetia.home.core.bean;

/**
 * A resource id (icon or animation) with the text shown beside it.
 */
public class ResBean {

    private final int resId;
    private final String description;

    public ResBean(int resId, String description) {
        this.resId = resId;
        this.description = description;
    }

    public int getResId() {
        return resId;
    }

    public String getDescription() {
        return description;
    }
}
