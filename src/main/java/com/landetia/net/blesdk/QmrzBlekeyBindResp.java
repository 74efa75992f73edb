/*
 * Result object passed to QmrzLockSdk.BlekeyBindResp along with the received reply bytes.
 */
package com.landetia.net.blesdk;

public class QmrzBlekeyBindResp
{
	public int token; /*框架数据*/ 
	public int status;//错误码(24-蓝牙钥匙已经绑定,必须先解绑定)
}
