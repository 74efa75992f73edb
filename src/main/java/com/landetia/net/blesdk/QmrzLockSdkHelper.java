/*
 * An empty class that declares no fields or methods.
 */
package com.landetia.net.blesdk;

public class QmrzLockSdkHelper
{
}
