package com.landetia.net.blesdk;

/**
 * Encoded into dataOut by QmrzLockSdk.NbAddrResp, the reverse of other responses.
 */
public class QmrzNbAddrResp
{
	public int packSN;//发送帧序列号，最小包从1开始
	public int status;//返回错误码	
	public String nbAddr;//NB地址
	public String nbPort;//NB端口号	
}
