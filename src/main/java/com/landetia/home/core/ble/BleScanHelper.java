/*
 * Wraps the shared BleManager in one process-wide instance that fans scan events out to any number
 * of registered callbacks. scan() first cancels a scan already in progress, then starts a new one
 * with the single inner callback. That callback drops devices whose name AiKeyUtils.isAvailable
 * rejects, logs the rest, and forwards each event to every non-null callback in the set. A
 * callback stays registered until removeCallback is called with it.
 */
package com.landetia.home.core.ble;

import com.landetia.fastble.BleManager;
import com.landetia.fastble.callback.BleScanCallback;
import com.landetia.fastble.data.BleDevice;
import com.landetia.fastble.data.BleScanState;
import com.landetia.home.utils.AiKeyUtils;
import com.landetia.home.utils.logger.LogHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BleScanHelper {

    private static final BleScanHelper bleScanHelper =new BleScanHelper();
    BleManager bleManager = BleManager.getInstance();
    /**
     * Because this is a HashSet, adding the same callback twice keeps one entry, so it is notified
     * once per event; the dispatch order is unspecified.
     */
    Set<BleScanCallback> bleScanCallbackSet=new HashSet<>();
    BleScanCallback bleScanCallback =new BleScanCallback() {
        @Override
        public void onScanning(BleDevice result) {

            //上层不关心的广播过滤掉
            if (!AiKeyUtils.isAvailable(result.getName()))
                return;
            LogHelper.d(result.getName()+ " --> " + result.getMac() + " --> " + result.getTimestampNanos() );
            for (BleScanCallback bleScanCallback:bleScanCallbackSet){
                // addCallBack does not reject null, and a HashSet can hold one null entry, so each
                // entry is checked before dispatch.
                if (bleScanCallback!=null){
                    bleScanCallback.onScanning(result);
                }
            }

        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            // The result list is forwarded as received; it is not filtered by
            // AiKeyUtils.isAvailable the way onScanning results are.
            for (BleScanCallback bleScanCallback:bleScanCallbackSet){
                if (bleScanCallback!=null){
                    bleScanCallback.onScanFinished(scanResultList);
                }
            }
        }

        @Override
        public void onScanStarted(boolean success) {
            for (BleScanCallback bleScanCallback:bleScanCallbackSet){
                if (bleScanCallback!=null){
                    bleScanCallback.onScanStarted(success);
                }
            }
        }
    };

    public static BleScanHelper getInstance(){
        return bleScanHelper;
    }
    /**
     * 将callback做一个set，扫描结果分发给所有上层回调
     *
     */
    private BleScanHelper(){}

    public void addCallBack(BleScanCallback bleScanCallback){
        bleScanCallbackSet.add(bleScanCallback);
    }

    /**
     * 可能会造成内存泄露，最好在不用的时候调用防止内存泄露
     * @param bleScanCallback 要移除的回调
     */
    public void removeCallback( BleScanCallback bleScanCallback){
        bleScanCallbackSet.remove(bleScanCallback);

    }

    public void scan(long overTime){
        // Cancel the scan in progress so the new timeout and the inner callback take over.
        if (bleManager.getScanSate()== BleScanState.STATE_SCANNING){
            bleManager.cancelScan();
        }

        bleManager.scan(overTime,bleScanCallback);
    }
}
