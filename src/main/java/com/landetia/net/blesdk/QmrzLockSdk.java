/*
 * Wraps a native lock library behind one process-wide instance. init creates that instance and
 * passes the key bytes to SdkInit, and getInstance hands it out afterwards but throws until then.
 * Most operations come in pairs: an ...Req method takes a filled request object and a byte array
 * buffer, and the matching ...Resp method takes received bytes, their length and a result object.
 * The open-record upload and NB address pairs run the other way round. The library loads when the
 * class is first initialized, so it loads before init or getInstance can run.
 */
package com.landetia.net.blesdk;

public class QmrzLockSdk
{
	public native int SdkInit(byte[] initString);

	public native int OpenDoorReq(QmrzOpenDoorReq obj, byte[] dataOut);

	public native int OpenDoorV2Req(QmrzOpenDoorV2Req obj, byte[] dataOut);

	public native int OpenDoorResp(byte[] bytesIn, int length, QmrzOpenDoorResp obj);

	public native int UploadOpenRecordReq(byte[] bytesIn, int length, QmrzUploadOpenRecReq obj, QmrzOpenDoorRec[] recs);

	public native int UploadOpenRecordResp(QmrzUploadOpenRecResp obj, byte[] dataOut);

	public native int AddUserReq(QmrzAddUserReq obj, byte[] dataOut);

	public native int AddUserResp(byte[] bytesIn, int length, QmrzAddUserResp obj);

	public native int DelUserReq(QmrzDelUserReq obj, byte[] dataOut);

	public native int DelUserResp(byte[] bytesIn, int length, QmrzDelUserResp obj);

	public native int ModUserReq(QmrzModUserReq obj, byte[] dataOut);

	public native int ModUserResp(byte[] bytesIn, int length, QmrzModUserResp obj);

	public native int CheckRespLen(byte[] data, int length);

	//--------------------设置蓝牙WLAN门锁-------------------------------------------
	//读取蓝牙信息
	public native int ReadLockInfoReq(QmrzReadLockInfoReq obj, byte[] dataOut);//读取蓝牙锁
	public native int ReadLockInfoResp(byte[] bytesIn, int length, QmrzReadLockInfoResp obj);

	//获取锁的公钥	
	public native int GetPublicKeyReq(QmrzGetPublicKeyReq obj, byte[] dataOut);//获取锁的公钥
	public native int GetPublicKeyResp(byte[] bytesIn, int length, QmrzGetPublicKeyResp obj);

	//获取锁的通信密钥
	public native int GetPrivateKeyReq(QmrzGetPrivateKeyReq obj, byte[] dataOut);//获取锁通信密钥
	public native int GetPrivateKeyResp(byte[] bytesIn, int length, QmrzGetPrivateKeyResp obj);

	//绑定蓝牙钥匙ID	
	public native int BlekeyBindReq(QmrzBlekeyBindReq obj, byte[] dataOut);//绑定蓝牙钥匙ID
	public native int BlekeyBindResp(byte[] bytesIn, int length, QmrzBlekeyBindResp obj);

	//查询蓝牙钥匙ID	
	public native int ReadBlekeyIdReq(QmrzReadBlekeyIdReq obj, byte[] dataOut);//查询蓝牙钥匙ID
	public native int ReadBlekeyIdResp(byte[] bytesIn, int length, QmrzReadBlekeyIdResp obj);

	//复位锁 		
	public native int ResetLockReq(QmrzResetLockReq obj, byte[] dataOut);//复位锁
	public native int ResetLockResp(byte[] bytesIn, int length, QmrzResetLockResp obj);

	//设置静音	
	public native int SetMuteReq(QmrzSetMuteReq obj, byte[] dataOut);//设置静音
	public native int SetMuteResp(byte[] bytesIn, int length, QmrzSetMuteResp obj);

	public native int QuerySwitchReq(QmrzQuerySwitchStateReq obj, byte[] dataOut);//查询开关状态，0-关，其它-开
	public native int QuerySwitchResp(byte[] bytesIn, int length, QmrzQuerySwitchStateResp obj);

	//读NB地址-------------------------------------------------------
	public native int NbAddrReq(byte[] bytesIn, int length, QmrzNbAddrReq obj);
	public native int NbAddrResp(QmrzNbAddrResp obj, byte[] dataOut);

	//当前通信是否加密
	public native int GetEncryptMode();
	public native int SetEncryptMode(int encryptFlag, byte[] noUseKey);//当前通信是否加密

	//口令处理
	public native int SetPwdReq(QmrzSetPwdReq obj, byte[] dataOut);//口令设置
	public native int SetPwdResp(byte[] bytesIn, int length, QmrzSetPwdResp obj);

	public native int QueryPwdReq(QmrzQueryPwdReq obj, byte[] dataOut);//查询口令
	public native int QueryPwdResp(byte[] bytesIn, int length, QmrzQueryPwdResp obj, QmrzQueryPwdRec[] recs);

	//-------加载动态库-------------------------------
	public static QmrzLockSdk qmrzLockSdk;
	/**
	 * Throws a RuntimeException instead of returning null when init has not stored an instance
	 * yet.
	 */
	public static QmrzLockSdk getInstance()
	{
		if( qmrzLockSdk == null )
			throw new RuntimeException("请先初始化sdk");
		return qmrzLockSdk;
	}

	//已初始化时返回-1
	public static int init(String key)
	{
		// A second call returns -1 and leaves the existing instance and its earlier SdkInit
		// outcome untouched.
		if( qmrzLockSdk != null )
			return -1;
		
		// The instance is stored before SdkInit runs, so getInstance works afterwards even if
		// SdkInit reports an error, and a repeated init then returns -1.
		qmrzLockSdk = new QmrzLockSdk();
		// getBytes uses the platform default charset, and a null key throws NullPointerException
		// after the instance has already been stored.
		return qmrzLockSdk.SdkInit( key.getBytes() );
	}

	static
	{
		// If the library cannot be found, loadLibrary throws UnsatisfiedLinkError and class
		// initialization fails.
		System.loadLibrary("QmrzLockSdk");
		System.out.println("load QmrzLockSdk ok.");
	}
	
}
