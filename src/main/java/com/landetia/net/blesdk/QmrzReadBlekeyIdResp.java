/*
 * Result object passed to QmrzLockSdk.ReadBlekeyIdResp along with the received reply bytes.
 */
package com.landetia.net.blesdk;

public class QmrzReadBlekeyIdResp
{
	public int status;//错误码(2-无对应的蓝牙钥匙；)
	public String bleKeyId;//蓝牙钥匙ID
}
