package com.landetia.qmkeysdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The lock's name decides which SDK path an unlock takes; the lock id gives its MAC address. */
public class BleUtilTest {
    @Test
    public void lockKindsAndMacFromLockId() {
        assertTrue(BleUtil.isAilock("AILOCK_001"));
        assertTrue(BleUtil.isTmc("TMC123") && BleUtil.isTmc("TP9"));
        assertFalse(BleUtil.isTmc("AILOCK_001"));
        assertTrue(BleUtil.isBleKey("BLEKEY01"));
        assertEquals("66:55:44:33:22:11", BleUtil.macAddrFromLockId("X_112233445566"));
        assertEquals("BB:AA", BleUtil.macAddrFromLockId("aabb"));
    }
}
