package com.landetia.net.blesdk;

public class QmrzReadLockInfoResp
{
	public int status;//错误码,0-状态正确，其它为错误
	
	public int appUserCount;    //系统用户数目
	public int remainCount;     //系统剩余用户数目，为0时，不允许开门更新记录
	public int notUploadCount;   //记录未上传计数
	public int blackListCount; //黑名单记录数
	public int bleKeyCount;  //蓝牙钥匙数目
	public int lockTime;     //设备当前的时间，服务器要做时间同步
	/**
	 * Uses the same tenths-of-a-volt scale as QmrzOpenDoorResp.power, so a value of 42 means 4.2
	 * V.
	 */
	public int power;        //电池电量,0-0v,50-5v
	public int softVer;//软件版本号
	public int hardVer;//硬件版本号
	public int pwdCount;//口令数目
	public int fingerprintCount;//指纹数目
	public int nbStat;//NB链路状况(0-打开，1-关闭，2-通信)
	public int nbSignal;//NB信号值
	public String nbIMSI;//nb卡号
	public String nbIMEI; //nb模块IMEI
}
