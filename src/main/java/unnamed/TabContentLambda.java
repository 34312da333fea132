/*
 * Renders one item of a lazy list by its global index: it finds the interval that contains the
 * index, subtracts that interval's start to get a local index, and calls the interval's item
 * content with the default scope. For example, index 7 in an interval starting at 5 invokes that
 * interval's content with local index 2.
 */
package unnamed;

public final class TabContentLambda implements ComposeBiFunction {
    public final LazyItemsHolder owner;
    public final int index;

    public TabContentLambda(LazyItemsHolder owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        // When shouldExecute is false the interval lookup is skipped entirely and only
        // skipToGroupEnd runs.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            IntervalList intervals = owner.intervalContent.getIntervals();
            int index = this.index;
            Interval interval = intervals.get(index);
            int localIndex = index - interval.startIndex;
            ItemContentFunction<ItemScope, Integer, Composer, Integer, Unit> itemContent = ((ItemInterval) interval.value).itemContent;
            Integer itemIndex = localIndex;
            Integer itemFlags = 0;
            itemContent.invoke(DefaultItemScope.INSTANCE, itemIndex, $composer, itemFlags);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
