/*
 * Provides one lazily created instance that forwards every TaskExecutor call to mDelegate, which
 * the constructor sets to a DefaultDelegate. The two static executors call getInstance on each
 * run, so they route through the singleton's current delegate.
 */
package executor;

import java.util.concurrent.Executor;

/**
 * A {@link TaskExecutor} singleton that forwards to a delegate and provides static executors
 * for the main thread and for disk IO.
 */
public class ArchTaskExecutor extends TaskExecutor {
    private static final Executor sMainThreadExecutor = ArchTaskExecutor::runOnMainThread;

    private static final Executor sDiskIoExecutor = ArchTaskExecutor::runOnDiskIo;

    private final TaskExecutor mDefaultTaskExecutor;
    /**
     * The constructor is the only place shown that assigns mDelegate.
     */
    private TaskExecutor mDelegate;

    private static volatile ArchTaskExecutor sInstance;

    public static Executor getDiskIoExecutor() {
        return sDiskIoExecutor;
    }

    private ArchTaskExecutor() {
        mDefaultTaskExecutor = new DefaultDelegate();
        mDelegate = mDefaultTaskExecutor;
    }

    public static ArchTaskExecutor getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible across
        // threads, and the lock ensures only one instance is created.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    private static void runOnMainThread(Runnable runnable) {
        getInstance().postToMainThread(runnable);
    }

    private static void runOnDiskIo(Runnable runnable) {
        getInstance().executeOnDiskIO(runnable);
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        mDelegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        mDelegate.postToMainThread(runnable);
    }
}
