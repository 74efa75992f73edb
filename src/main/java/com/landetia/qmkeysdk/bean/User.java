/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.landetia.qmkeysdk.bean;

public class User {
}
