/*
 * Object passed to QmrzLockSdk.UploadOpenRecordResp together with an output byte buffer.
 */
package com.landetia.net.blesdk;

public class QmrzUploadOpenRecResp
{
	public int packSN;//发送帧序列号，最小包从1开始
	public int status;//返回错误码,0-正常
}
