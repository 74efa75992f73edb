/*
 * Result object passed to QmrzLockSdk.SetMuteResp along with the received reply bytes.
 */
package com.landetia.net.blesdk;

public class QmrzSetMuteResp
{
	public int status;//错误码
}
