/*
 * A shared cached thread pool. Each task starts at once on an idle or new thread, so requests are
 * neither queued nor ordered, and the pool has no upper thread limit.
 */
package com.mirivel.ojajd.net.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求线程池
 */
public class AppExecutors {

    private static final ExecutorService NETWORK_IO = Executors.newCachedThreadPool();

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }

}
