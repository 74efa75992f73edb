/*
 * Broadcasts each Bluetooth adapter state in turn and checks the latest toast text for it. A null
 * entry is put in BleManager's device list only to make it non-empty, and turning off must empty
 * it.
 */
package com.landetia.home.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.landetia.fastble.BleManager;
import com.landetia.home.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The app-wide Bluetooth receiver: state toasts, and the scan list cleared when Bluetooth goes off. */
public class BluetoothMonitorReceiverTest extends AppTest {

    @Test
    public void bluetoothStateChangesAreShownAndTurningOffClearsScans() {
        state(BluetoothAdapter.STATE_ON);
        assertEquals("蓝牙已打开", ShadowToast.getTextOfLatestToast());
        BleManager.getInstance().getBleDeviceList().add(null);
        state(BluetoothAdapter.STATE_TURNING_OFF);
        assertEquals("蓝牙正在关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(BleManager.getInstance().getBleDeviceList().isEmpty());
        state(BluetoothAdapter.STATE_OFF);
        assertEquals("蓝牙已关闭", ShadowToast.getTextOfLatestToast());
    }

    /**
     * idle delivers the broadcast on the main looper, so the toast is shown before the caller
     * reads it.
     */
    private void state(int state) {
        application().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        idle();
    }
}
