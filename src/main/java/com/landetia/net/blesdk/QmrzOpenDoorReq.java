package com.landetia.net.blesdk;

/**
 * Encoded by QmrzLockSdk.OpenDoorReq; QmrzOpenDoorV2Req has these same fields plus keySign.
 */
public class QmrzOpenDoorReq
{
	public int token; //框架数据
	public int openTime;//设备当前的时间，服务器要做时间同步
	public String userId; //用户ID，最大长度64字节
	public String keyId; //蓝牙钥匙ID，最大长度64字节
	public int openMode;//开锁方式，1-蓝牙开门，2-手机APP远程开门，3-门锁本地密码开门，4-商户平台远程密码开门
	public byte[] password;//开门口令
	public int startDate;//开始时间
	public int expireDate;//结束时间
	public int isZGLock; //是否涉密锁，0-非涉密锁，1-涉密锁
	public byte[] privateKey;//私钥,最大12个字节
}
