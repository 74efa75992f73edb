/*
 * Request object passed to QmrzLockSdk.QuerySwitchReq together with an output byte buffer.
 */
package com.landetia.net.blesdk;

public class QmrzQuerySwitchStateReq
{
	public String userId;
	public String lockId;//门锁ID 
	public int switchFlag;//开关标志
}
