/*
 * Result object for QmrzLockSdk.QueryPwdResp, which receives a separate QmrzQueryPwdRec array
 * alongside it.
 */
package com.landetia.net.blesdk;

public class QmrzQueryPwdResp
{
	public int status;
	public int pwdCount;//口令数目，后续是口令编号
}
