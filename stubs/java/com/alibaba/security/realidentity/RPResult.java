// Stand-in for the Alibaba real-identity SDK (com.alibaba.security.realidentity).
package com.alibaba.security.realidentity;

/** Outcome of a real-person verification. */
public enum RPResult {
    /** Verification was not carried out (not started or left). */
    AUDIT_NOT,
    AUDIT_PASS,
    AUDIT_FAIL
}
