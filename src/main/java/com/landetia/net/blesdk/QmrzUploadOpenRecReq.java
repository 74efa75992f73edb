/*
 * Passed with incoming bytes and a QmrzOpenDoorRec array to QmrzLockSdk.UploadOpenRecordReq.
 */
package com.landetia.net.blesdk;

public class QmrzUploadOpenRecReq
{
	public String lockId;     //门锁ID
	public int packSN;//发送帧序列号，最小包从1开始	
	public int totalRecs;     //记录数
};
