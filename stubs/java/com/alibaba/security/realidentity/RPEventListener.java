// Stand-in for the Alibaba real-identity SDK (com.alibaba.security.realidentity).
package com.alibaba.security.realidentity;

/** Receives the outcome of RPVerify.start on the main thread. */
public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String msg);
}
