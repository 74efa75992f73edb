/*
 * Result object passed to QmrzLockSdk.QuerySwitchResp along with the received reply bytes.
 */
package com.landetia.net.blesdk;

public class QmrzQuerySwitchStateResp
{
	public int status;
	public int switchStatus;//开关状态
}
