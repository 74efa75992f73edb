/*
 * One open-door record; UploadOpenRecordReq takes an array of these next to its request.
 */
package com.landetia.net.blesdk;

public class QmrzOpenDoorRec
{
	public int openTime;
	public String userId; //用户ID，最大长度64字节	
	public int openMode;//开锁方式
}
