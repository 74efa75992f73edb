// Stand-in for the Alibaba real-identity SDK (com.alibaba.security.realidentity): no outside
// verification service is reachable, so a verification token issued by the back end ("rp-"
// prefix) counts as a passed check and any other token as a failed one.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Starts real-person verification for a token from the back end. */
public class RPVerify {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void start(Context context, String token, RPEventListener listener) {
        boolean pass = sContext != null && token != null && token.startsWith("rp-");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (pass) listener.onFinish(RPResult.AUDIT_PASS, "1", "认证通过");
            else listener.onFinish(RPResult.AUDIT_FAIL, "2", "认证不通过");
        });
    }
}
