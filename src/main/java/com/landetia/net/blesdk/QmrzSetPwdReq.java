package com.landetia.net.blesdk;

public class QmrzSetPwdReq
{
	public int token; 
	public String userId;//用户ID，最大长度64个字节	
	public int action;//0-删除口令，1-设置口令
	public int pwdNo; //口令序号
	public int useCountLimit; //使用次数
	public int startTime; //有效起始时间
	public int endTime; //有效结束时间
	public String keyId;//发送人的蓝牙钥匙ID
	public byte[] privateKey;//通信密钥，固定8个字节
	public int isZGLock; //是否涉密锁，0-非涉密锁，1-涉密锁
	/**
	 * A String here, unlike the byte[] password in the user and door requests.
	 */
	public String password;
}
