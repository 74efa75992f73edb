package com.landetia.net.blesdk;

public class QmrzDelUserReq
{
	public int token; /*框架数据*/ 
	public String userId;//用户ID，最大长度64个字节
	public String keyId;//发送人的蓝牙钥匙ID
        /**
         * This length is kept apart from authCode, so set both together.
         */
        public int authCodeLen;//手机号授权码长度
        public byte[] authCode;//手机号授权码，最大长度50个字节
	public String authUserId; //申请人手机号（可选），最大长度50个字节
	public String lockId;//门锁ID,最大长度64个字节; 	
}
