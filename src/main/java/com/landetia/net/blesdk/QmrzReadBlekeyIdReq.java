/*
 * Request object for QmrzLockSdk.ReadBlekeyIdReq that carries only the lock ID.
 */
package com.landetia.net.blesdk;

public class QmrzReadBlekeyIdReq
{
	public String lockId;//门锁ID
}
