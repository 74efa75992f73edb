package com.landetia.net.blesdk;

public class QmrzOpenDoorV2Req
{
	public int token; //框架数据
	public int openTime;//设备当前的时间，服务器要做时间同步
	public String userId; //用户ID，最大长度64字节
	public String keyId; //蓝牙钥匙ID，最大长度64字节
	public int openMode;//开锁方式
	public byte[] password;//开门口令
	/**
	 * The only field not in QmrzOpenDoorReq; encoded by QmrzLockSdk.OpenDoorV2Req.
	 */
	public byte[] keySign;//蓝牙钥匙或者密码验证通过 需要的签名数据,最大12个字节
	public int startDate;//开始时间
	public int expireDate;//结束时间
	public int isZGLock; //是否涉密锁，0-非涉密锁，1-涉密锁
	public byte[] privateKey;//私钥,最大12个字节
}
