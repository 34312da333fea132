/*
 * Resolves an integer id to an IndexedItem. The optional overrides map wins, and the array is the
 * fallback, indexed by position.
 */
package unnamed;

public final class IndexedItemResolver implements ActionHandler {
    public final ItemOverrides entriesById;
    public final IndexedItem[] fallbackItems;

    public IndexedItemResolver(ItemOverrides entriesById, IndexedItem[] fallbackItems) {
        this.entriesById = entriesById;
        this.fallbackItems = fallbackItems;
    }

    @Override
    public final Object handle(Object obj) {
        int id = ((Number) obj).intValue();
        ItemOverrides overrides = this.entriesById;
        if (overrides != null) {
            IndexedItem result = (IndexedItem) overrides.items.get(id);
            if (result != null) {
                return result;
            }
        }
        // Ids outside the array give IndexedItem.NONE. For example, with three fallback items and
        // no override, id 3 or id -1 returns NONE.
        if (id < 0 || id >= this.fallbackItems.length) {
            return IndexedItem.NONE;
        }

        return this.fallbackItems[id];
    }
}
