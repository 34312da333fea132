package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * Groups four lookup tables of views: transition snapshots keyed by view, and views keyed by int,
 * by long and by string.
 */
public final class ViewRegistry {
    public final KeyedMap<View, TransitionSnapshot> tagMap = new KeyedMap<>();
    public final SparseArray<View> idMap = new SparseArray<>();
    public final LongKeyedArray<View> viewSet = new LongKeyedArray<>();
    public final KeyedMap<String, View> keyedViews = new KeyedMap<>();
}
