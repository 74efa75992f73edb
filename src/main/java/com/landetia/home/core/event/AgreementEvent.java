/*
 * Immutable message carrying whether the user accepted or refused the user agreement.
 */
package com.landetia.home.core.event;

/**
 * 用户协议同意/不同意事件
 */
public class AgreementEvent {

    private boolean agree;

    public AgreementEvent(boolean agree) {
        this.agree = agree;
    }

    public boolean isAgree() {
        return agree;
    }
}
