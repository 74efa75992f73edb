package com.landetia.net.blesdk;

/**
 * Same fields as QmrzAddUserReq; passed to QmrzLockSdk.ModUserReq for encoding.
 */
public class QmrzModUserReq
{
	public int token; 
	public String userId;//用户ID，最大长度64个字节
	public String keyId;//蓝牙钥匙ID
	public int keyType;//蓝牙钥匙类型
	public int role;//用户权限
	public byte[] password;//开门口令,为空指针时没有口令,最多4位,
	public int startDate;//开始时间
	public int expireDate;//结束时间
  public int authCodeLen;//手机号授权码长度
  public byte[] authCode;//手机号授权码
  public String authUserId; //申请人手机号（可选），最大长度50个字节
	public String lockId;//门锁ID 
}
