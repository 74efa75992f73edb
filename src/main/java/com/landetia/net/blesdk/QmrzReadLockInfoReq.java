/*
 * Request object passed to QmrzLockSdk.ReadLockInfoReq together with an output byte buffer.
 */
package com.landetia.net.blesdk;

public class QmrzReadLockInfoReq
{
	public String userId;//用户ID，最大长度64个字节	
	public String lockId;//门锁ID
}
