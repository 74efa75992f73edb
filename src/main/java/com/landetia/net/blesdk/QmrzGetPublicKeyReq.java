/*
 * Request object passed to QmrzLockSdk.GetPublicKeyReq together with an output byte buffer.
 */
package com.landetia.net.blesdk;

public class QmrzGetPublicKeyReq
{	
        public String lockId;//门锁ID,最大长度64个字节;
}
