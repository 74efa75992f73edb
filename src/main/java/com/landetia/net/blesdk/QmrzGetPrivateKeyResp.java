/*
 * Result object passed to QmrzLockSdk.GetPrivateKeyResp along with the received reply bytes.
 */
package com.landetia.net.blesdk;

public class QmrzGetPrivateKeyResp
{
	public int status;//错误码
	public byte[] commKey;//通信密钥，固定8个字节
	public byte[] signKey;//标记密钥，固定8个字节
}
