/*
 * Supplies the data-sync cache held in the repository's store under DataKey.DATA_SYNC; get
 * delegates to execute.
 */
package unnamed;

public final class DataSyncSource implements ValueSupplier {
    public final SyncRepository holder;

    public DataSyncSource(SyncRepository holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        return execute();
    }

    public final Object execute() {
        return (DataSyncCache) this.holder.store.get(DataKey.DATA_SYNC);
    }
}
