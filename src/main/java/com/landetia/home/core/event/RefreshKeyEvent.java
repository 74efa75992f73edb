/*
 * Immutable key-refresh result holding one success flag, fixed by the constructor.
 */
package com.landetia.home.core.event;

public class RefreshKeyEvent {
    private final boolean success;

    public RefreshKeyEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
