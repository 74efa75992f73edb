package com.landetia.net.blesdk;

public class QmrzBlekeyBindReq
{
	public int token; //框架数据 	
	public String keyId;//发送人的蓝牙钥匙ID	
	public String authUserId; //申请人手机号，最大长度50个字节
	public String bleKeyId;//授权人的蓝牙钥匙ID
	/**
	 * This length is kept apart from authCode, so set both together.
	 */
	public int authCodeLen;//手机号授权码长度	
        public byte[] authCode;//手机号授权码，最大长度50个字节
	public int startDate;//开始时间
	public int expireDate;//结束时间	
}
