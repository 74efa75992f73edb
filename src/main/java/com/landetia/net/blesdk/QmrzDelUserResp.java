/*
 * Result object passed to QmrzLockSdk.DelUserResp along with the received reply bytes.
 */
package com.landetia.net.blesdk;

public class QmrzDelUserResp
{
	public int token; /*框架数据*/ 
	public int status;//错误码，0-成功，其它失败
}
