/*
 * Result object passed to QmrzLockSdk.SetPwdResp along with the received reply bytes.
 */
package com.landetia.net.blesdk;

public class QmrzSetPwdResp
{
	public int token; 
	public int status;//错误码
}
