/*
 * Result object passed to QmrzLockSdk.GetPublicKeyResp along with the received reply bytes.
 */
package com.landetia.net.blesdk;

public class QmrzGetPublicKeyResp
{
	public byte[] publicKey;//公钥，最大12个字节
        public int status;//错误码
}
