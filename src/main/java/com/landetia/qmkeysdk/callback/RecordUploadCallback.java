/*
 * Signals only whether a record upload succeeded or failed, with no data or error detail.
 */
package com.landetia.qmkeysdk.callback;

public interface RecordUploadCallback {
    void onSuccess();

    void onError();
}
