/*
 * Holds scan settings built through the nested Builder. In both classes auto-connect starts off
 * and the scan limit starts at 10000 ms. The config has only getters, so it keeps the values build
 * copied into it, and one builder can produce several configs.
 */
package com.landetia.fastble.scan;

/**
 * Scan rule: scan duration and whether connections use auto-connect.
 */
public class BleScanRuleConfig {

    private boolean mAutoConnect = false;
    private long mScanTimeOut = 10000;

    public boolean isAutoConnect() {
        return mAutoConnect;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {

        private boolean mAutoConnect = false;
        private long mScanTimeOut = 10000;

        public Builder setAutoConnect(boolean autoConnect) {
            mAutoConnect = autoConnect;
            return this;
        }

        /**
         * @param timeOut milliseconds; 0 or less scans until cancelled
         */
        public Builder setScanTimeOut(long timeOut) {
            mScanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            // Each call makes a new config, so later setter calls on the builder do not alter
            // configs already built.
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.mAutoConnect = mAutoConnect;
            config.mScanTimeOut = mScanTimeOut;
            return config;
        }
    }
}
