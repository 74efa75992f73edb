package com.landetia.net.blesdk;

public class QmrzOpenDoorResp
{
	/* open door data head*/
	public int token;//框架 
	/* open door data*/
	public int status;//错误码，0-用户验证通过，5-用户ID不存在，6-用户已过期,18-用户已被锁定，8-用户没有开门权限，1-网络故障
	/**
	 * Measured in tenths of a volt, so a value of 36 means 3.6 V.
	 */
	public int power;//电池电量，0-0V,50-5V 
};
