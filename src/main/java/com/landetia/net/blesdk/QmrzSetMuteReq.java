/*
 * Request object passed to QmrzLockSdk.SetMuteReq together with an output byte buffer.
 */
package com.landetia.net.blesdk;

public class QmrzSetMuteReq
{
	public String userId;
	public String lockId;//门锁ID 
	public int muteFlag;//静音标志(0-关,其它-开)
}
