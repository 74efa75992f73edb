/*
 * Result object passed to QmrzLockSdk.ResetLockResp along with the received reply bytes.
 */
package com.landetia.net.blesdk;

public class QmrzResetLockResp
{
	public int token; //框架数据
        public int status;//错误码
}
