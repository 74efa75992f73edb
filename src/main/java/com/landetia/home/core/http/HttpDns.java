/*
 * Resolves host names for OkHttp with a time limit in seconds. Each lookup runs the system
 * resolver on a new thread and waits at most the timeout for its answer. Every failure, including
 * a timeout, an interruption or a resolver error, is rethrown as UnknownHostException with the
 * original cause attached.
 */
package com.landetia.home.core.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

/**
 * 带超时（秒）的自定义Dns 解析
 */

public class HttpDns implements Dns {
    private long timeout;

    public HttpDns(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) throw new UnknownHostException("hostname == null");
        try {
            FutureTask<List<InetAddress>> futureTask = new FutureTask<>(() -> Arrays.asList(InetAddress.getAllByName(hostname)));
            new Thread(futureTask).start();
            // With a timeout of 0, get throws TimeoutException unless the lookup has already
            // finished. After a timeout the worker thread keeps running, but its result is
            // discarded.
            return futureTask.get(timeout, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
