/*
 * Carries one flag that says whether the toolbar should show; the constructor sets it and the
 * setter can change it.
 */
package com.landetia.home.core.event;

/**
 * 显示toolbar
 */
public class ShowToolBar {

    private boolean  needShow;

    public boolean isNeedShow() {
        return needShow;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    public ShowToolBar(boolean needShow) {
        this.needShow = needShow;
    }
}
