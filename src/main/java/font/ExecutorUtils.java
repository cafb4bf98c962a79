/*
 * Runs work on small background thread pools and hands results back either to a Handler or to a
 * caller that waits with a time limit. createExecutor builds a pool of at most one thread, and
 * that thread sets its own process priority when it starts. executeWithCallback wraps a Callable
 * so its result is posted to a handler, while submitWithTimeout blocks for the result.
 */
package font;

import android.os.Handler;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import util.ResultCallback;

abstract class ExecutorUtils {
    static ThreadPoolExecutor createExecutor(String name, int priority, int keepAliveTime) {
        PriorityThreadFactory threadFactory = new PriorityThreadFactory(name, priority);
        // With zero core threads, one maximum thread and an unbounded queue, tasks run one at a
        // time in submission order. The single thread is created on demand and stops after
        // keepAliveTime idle milliseconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0, 1, keepAliveTime,
                TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        // keepAliveTime must be above zero, because allowCoreThreadTimeOut(true) throws
        // IllegalArgumentException otherwise.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * Returns at once; the callback later runs on the thread of the handler from
     * MainHandler.create, not on the executor's thread.
     */
    static void executeWithCallback(Executor executor,
            Callable callable, final ResultCallback callback) {
        final Handler handler = MainHandler.create();
        ResultPoster poster = new ResultPoster(handler, callable, callback);
        executor.execute(poster);
    }

    private static class ResultPoster implements Runnable {
        private Callable callable;
        private ResultCallback callback;
        private Handler handler;

        ResultPoster(Handler handler, Callable callable, final ResultCallback callback) {
            this.callable = callable;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {

            Object result;
            // An Exception from the callable becomes a null result, so the callback still runs and
            // must accept null. Errors are not caught here.
            try {
                result = callable.call();
            } catch (Exception e) {
                result = null;
            }

            final Object savedResult = result;
            final ResultCallback savedCallback = callback;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    savedCallback.accept(savedResult);
                }
            });
        }
    }

    /**
     * Blocks the caller for up to timeoutInMillis. A failure inside the callable surfaces as a
     * RuntimeException wrapping the ExecutionException. A timeout is reported as an
     * InterruptedException with the message timeout, so callers handle a single checked type.
     */
    static Object submitWithTimeout(ExecutorService executor, Callable callable,
            int timeoutInMillis) throws InterruptedException {
        final Future future = executor.submit(callable);
        try {
            return future.get(timeoutInMillis, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
    }

    private static class PriorityThreadFactory implements ThreadFactory {
        private String threadName;
        private int priority;

        PriorityThreadFactory(String threadName, int priority) {
            this.threadName = threadName;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            PriorityThread thread = new PriorityThread(runnable, threadName, priority);
            return thread;
        }

        private static class PriorityThread extends Thread {
            private final int priority;

            PriorityThread(Runnable runnable, String name, int priority) {
                super(runnable, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // Process.setThreadPriority without a thread id applies to the calling thread, so
                // it is set here on the new thread itself, before the task runs.
                Process.setThreadPriority(priority);
                super.run();
            }
        }
    }
}
