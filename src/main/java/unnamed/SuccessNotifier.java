package unnamed;

/**
 * Passes the source's result to the holder's listener.
 */
public final class SuccessNotifier implements Runnable
{
    public final CallbackHolder holder;
    public final ResultSource source;

    /**
     * @param holder CallbackHolder to notify from
     * @param source ResultSource containing the result
     */
    public SuccessNotifier(final CallbackHolder holder, final ResultSource source)
    {
        this.holder = holder;
        this.source = source;

    }

    @Override
    public final void run()
    {
        // The listener runs while holder.lock is held, and the result is fetched inside the lock
        // as well. Keep the callback short.
        synchronized (holder.lock) {
            holder.listener.onSuccess(source.getResult());
        }
    }
}
