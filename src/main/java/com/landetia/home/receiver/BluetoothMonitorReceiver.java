/*
 * Turns Bluetooth broadcasts into short toasts: a remote device connecting or disconnecting at the
 * link level, and the adapter's four power transitions. Only the turning-off transition does more
 * than show a toast, because it also empties the device list returned by the BleManager singleton.
 */
package com.landetia.home.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.landetia.fastble.BleManager;
import com.landetia.home.view.toast.YToast;

public class BluetoothMonitorReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent with no action is ignored, since a switch on a null String would throw
        // NullPointerException.
        if (action == null) return;
        switch (action) {
            case BluetoothDevice.ACTION_ACL_CONNECTED:
                YToast.normal(context.getApplicationContext(), "蓝牙设备已连接").show();
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                YToast.normal(context.getApplicationContext(), "蓝牙设备已断开").show();
                break;
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // A missing EXTRA_STATE defaults to 0, which matches none of the four STATE_
                // constants handled below, so no toast is shown.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        YToast.normal(context.getApplicationContext(), "蓝牙已关闭").show( );
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        // The list is cleared when the adapter starts turning off, before the
                        // toast, so it is already empty by the time STATE_OFF arrives.
                        BleManager.getInstance().getBleDeviceList().clear();
                        YToast.normal(context.getApplicationContext(), "蓝牙正在关闭").show( );
                        break;
                    case BluetoothAdapter.STATE_ON:
                        YToast.normal(context.getApplicationContext(), "蓝牙已打开").show( );
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        YToast.normal(context.getApplicationContext(), "蓝牙正在打开").show( );
                        break;
                }
                break;
        }
    }
}
