/*
 * Object passed with incoming bytes and their length to QmrzLockSdk.NbAddrReq.
 */
package com.landetia.net.blesdk;

public class QmrzNbAddrReq
{
	public int packSN;//发送帧序列号，最小包从1开始	
	public int version;
	public String IMSI; //S16型	
	public String IMEI; //S16型
}
