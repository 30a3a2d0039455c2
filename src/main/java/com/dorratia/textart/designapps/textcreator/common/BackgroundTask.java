/*
 * Runs a subclass's doInBackground on a shared static thread pool and passes its callbacks to the
 * main thread through a Handler. execute queues runInBackground, which posts onPreExecute, runs
 * the work on the pool thread, and then posts onPostExecute with the result. A cancelled flag is
 * checked between the steps and diverts to onCancelled.
 */
package com.dorratia.textart.designapps.textcreator.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundTask {

    /**
     * The pool has a core of five threads and an unbounded queue. ThreadPoolExecutor adds threads
     * past the core only when the queue rejects work, so extra tasks wait in the queue instead of
     * growing the pool toward 128.
     */
    private static final Executor EXECUTOR = new ThreadPoolExecutor(
            5, 128, 1L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>()
    );

    /**
     * Bound to the main Looper, so an instance can be built on any thread and still posts to the
     * UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean cancelled = false;

    protected void onPreExecute() {}

    protected abstract Object doInBackground(Object... params);

    protected void onPostExecute(Object result) {}

    protected void onCancelled() {}

    public final void execute(Object... params) {
        EXECUTOR.execute(() -> runInBackground(params));
    }

    public boolean isCancelled() {
        return cancelled;
    }

    // ---- internal helpers ----

    private void checkCancelled() throws InterruptedException {
        if (isCancelled()) {
            throw new InterruptedException();
        }
    }

    private void runInBackground(Object[] params) {
        try {
            checkCancelled();

            // onPreExecute is only posted, not awaited, so doInBackground can start before it has
            // run and should not rely on it.
            mainHandler.post(this::onPreExecute);
            checkCancelled();

            Object result = doInBackground(params);
            checkCancelled();

            mainHandler.post(() -> deliverResult(result));

        } catch (InterruptedException e) {
            // Only checkCancelled throws InterruptedException here, since doInBackground declares
            // no checked exceptions; onPostExecute is then skipped.
            mainHandler.post(this::onCancelled);
        } catch (Exception e) {
            // Any other exception is printed, and the task ends with a null result.
            e.printStackTrace();
            mainHandler.post(() -> deliverResult(null));
        }
    }

    private void deliverResult(Object result) {
        onPostExecute(result);
    }
}
