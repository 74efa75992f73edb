/*
 * An Android Service with no binding support: onBind returns null, so clients cannot bind to it.
 */
package com.landetia.qmkeysdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UidtBleService extends Service {
    public UidtBleService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
