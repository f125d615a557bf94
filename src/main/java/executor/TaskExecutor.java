package executor;

/**
 * Executor which is used to run tasks.
 */
public abstract class TaskExecutor {
    /**
     * Executes the given {@code runnable} on a thread which does IO operations.
     *
     * @param runnable The runnable to execute.
     */
    public abstract void executeOnDiskIO(Runnable runnable);

    /**
     * If the current thread is the main thread, returns {@code true}.
     *
     * @return {@code true} if the current thread is the main thread, {@code false} otherwise.
     */
    public abstract boolean isMainThread();

    /**
     * Posts the given {@code runnable} to the main thread.
     *
     * @param runnable The runnable to run on the main thread
     */
    public abstract void postToMainThread(Runnable runnable);

}
