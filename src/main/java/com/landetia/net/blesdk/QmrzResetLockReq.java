/*
 * Request object passed to QmrzLockSdk.ResetLockReq together with an output byte buffer.
 */
package com.landetia.net.blesdk;

public class QmrzResetLockReq
{
	public int token; //框架数据
	public String userId;
	public String lockId;
	public int authCodeLen;//手机号授权码长度
	public byte[] authCode;    //手机号授权码，最大长度50个字节	
}
