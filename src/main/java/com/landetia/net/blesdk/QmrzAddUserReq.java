package com.landetia.net.blesdk;

public class QmrzAddUserReq
{
	public int token; 
	public String userId;//用户ID，最大长度64个字节
	public String keyId;//蓝牙钥匙ID，最大长度30个字节
	public int keyType;//蓝牙钥匙类型
	public int role;//用户权限
	public byte[] password;//开门口令,为空指针时没有口令,最多4位,
	public int startDate;//开始时间
	public int expireDate;//结束时间
  /**
   * This length is kept apart from authCode's array length, so set both together.
   */
  public int authCodeLen;//手机号授权码长度，最大长度50个字节
  public byte[] authCode;//手机号授权码，最大长度50个字节
  public String authUserId; //申请人手机号（可选），最大长度50个字节
	public String lockId;//门锁ID,最大长度64个字节; 	
}
