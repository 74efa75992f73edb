/*
 * Persisted pair of key strings, a sign key and a comm key, stored under keyId as the primary key.
 * Its public fields have accessors that store and return values unchanged.
 */
package com.landetia.qmkeysdk.dbmodel;

import com.landetia.database.annotation.PrimaryKey;

public class PrivateKey {
    @PrimaryKey
    public String keyId;
    public String signKey;
    public String commKey;

    public String getCommKey() {
        return commKey;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setCommKey(String commKey) {
        this.commKey = commKey;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }
}
