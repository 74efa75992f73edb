/*
 * Result object passed to QmrzLockSdk.ModUserResp along with the received reply bytes.
 */
package com.landetia.net.blesdk;

public class QmrzModUserResp
{
	public int token; 
	public int status;//错误码，0-成功，其它失败
}
