/*
 * Hands Runnable or Callable tasks to one shared static thread pool and returns their Future; both
 * submit methods feed the same executor.
 */
package run.iget.framework.common.util;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程工具类
 */
public class ThreadTaskUtils {

    /**
     * Threads beyond the four core ones start only after this many tasks are queued; once the
     * queue is full and 32 threads are busy, submit throws RejectedExecutionException.
     */
    private static final int MAX_QUEUE_CAPACITY = 100000;
    private static final int CORE_POOL_SIZE = 4;
    private static final int MAX_POOL_SIZE = 32;

    /**
     * A keep-alive of zero lets idle threads above the core count exit at once.
     */
    private static volatile ThreadPoolExecutor EXECUTE_POOL = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 0, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(MAX_QUEUE_CAPACITY), new ThreadFactoryBuilder().setNameFormat("ThreadTaskUtils-pool-%d").build());

    /**
     * @param runnable 需要执行的任务
     */
    public static Future<?> submitTask(Runnable runnable) throws RejectedExecutionException {
        return EXECUTE_POOL.submit(runnable);
    }

    /**
     * @param callable 需要执行的任务
     */
    public static <T> Future<T> submitTask(Callable<T> callable) throws RejectedExecutionException {
        return EXECUTE_POOL.submit(callable);
    }

}
