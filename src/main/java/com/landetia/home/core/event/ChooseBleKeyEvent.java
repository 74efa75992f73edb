/*
 * Carries one public field, the Bluetooth key name, set by the constructor.
 */
package com.landetia.home.core.event;

//蓝牙钥匙请求选中
public class ChooseBleKeyEvent {
    public String bleKeyName;

    public ChooseBleKeyEvent(String bleKeyName) {
        this.bleKeyName = bleKeyName;
    }
}
