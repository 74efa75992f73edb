package com.landetia.qmkeysdk.http;

import java.io.InputStream;
import java.util.Date;

/**
 * A successful HTTP answer: its body and its Date header (null if absent).
 */
public class RealResponse {

    public InputStream inputStream;
    public Date date;
}
