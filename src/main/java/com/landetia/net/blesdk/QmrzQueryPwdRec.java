/*
 * One password entry; QmrzLockSdk.QueryPwdResp takes an array of these next to its result.
 */
package com.landetia.net.blesdk;

public class QmrzQueryPwdRec
{
	public int pwdNo; //口令序号
	public int useCountLimit; //使用次数
}
