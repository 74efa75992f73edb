package com.landetia.net.blesdk;

/**
 * Unlike most requests here, this one carries no token field.
 */
public class QmrzGetPrivateKeyReq
{
	public int nowTime; 	//设备当前的时间
	public int authCodeLen; 	//授权码长度
  public byte[] authCode; 	//授权码
	public String lockId;//门锁ID,最大长度64个字节; 
	public String authUserId; //申请人手机号（可选），最大长度50个字节
	public String keyId;//发送人的蓝牙钥匙ID
}
