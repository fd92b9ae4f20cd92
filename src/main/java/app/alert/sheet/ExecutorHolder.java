package app.alert.sheet;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

/**
 * instance is shared, so every ExecutorHolder hands out the first one's single-thread executor and
 * queued tasks run one at a time, in order.
 */
public final class ExecutorHolder {

    public static volatile ExecutorHolder instance;

    public Object lock = new Object();

    public Executor executor;

    /**
     * The first call stores a single-thread executor and marks this holder as the instance. Later
     * calls return at once without creating executors.
     */
    public final ExecutorHolder getInstance() {
        if (ExecutorHolder.this.instance == null) {
            synchronized (ExecutorHolder.class) {
                if (ExecutorHolder.this.instance != null) {
                    return ExecutorHolder.this.instance;
                }
                ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
                Intrinsics.checkNotNullExpressionValue(singleThreadExecutor, "newSingleThreadExecutor()");
                // The pool and the handler are created but not kept; only the single-thread executor is stored.
                Executor fixedThreadPool = Executors.newFixedThreadPool(3);
                Intrinsics.checkNotNullExpressionValue(fixedThreadPool, "newFixedThreadPool(3)");
                Handler handler = new Handler(Looper.getMainLooper());
                this.executor = singleThreadExecutor;
                this.instance = ExecutorHolder.this;
            }
        }
        return ExecutorHolder.this.instance;
    }
}
