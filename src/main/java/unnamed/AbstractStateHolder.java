/*
 * Holds one untyped state object whose concrete type depends on an integer kind, with accessors
 * that each cast that object to the type they expect. The kind-only constructor picks the initial
 * state: a mutable state of false for 8, an empty IntKeyMap for 4, and an ArrayDeque of PooledItem
 * sized 20 for any other kind. The other two constructors leave state null or take it from the
 * caller. Callers must only use accessors that match what state holds: isStatic and getKeyframes
 * cast to List, getCachedItems to IntKeyMap and enqueue to ArrayDeque, and a mismatch throws
 * ClassCastException.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public abstract class AbstractStateHolder implements KeyframeValue  {
    /**
     * Fixed at construction; it picks the initial state in the kind-only constructor and the text
     * that toString produces.
     */
    public final int kind;
    /**
     * Replaced only through direct assignment or setState; its runtime type must match whichever
     * accessor is called next.
     */
    public Object state;

    public AbstractStateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                state = StateFactory.mutableStateOf(false);
                break;
            case 4: {
                IntKeyMap emptyMap = IntKeyMaps.EMPTY;
                state = new IntKeyMap<>();
                break;
            }
            default: {
                char[] chars = CharTables.CHARS;
                state = new ArrayDeque<PooledItem>(20);
                break;
            }
        }
    }

    /**
     * Leaves state null, so every accessor that casts and dereferences it fails until setState
     * assigns a value.
     */
    public AbstractStateHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public AbstractStateHolder(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * An empty list counts as static and two or more items never do; a single item decides for
     * itself, so a one-item list whose KeyframeItem is static yields true.
     */
    @Override
    public boolean isStatic() {
        List<?> list = (List<?>) state;
        if (list.isEmpty()) {
            return true;
        }
        if (list.size() != 1) {
            return false;
        }
        return ((KeyframeItem) list.get(0)).isStatic();
    }

    @Override
    public List getKeyframes() {
        return (List<?>) state;
    }

    /**
     * Measures on demand and caches the result per index: the first call measures every measurable
     * of itemIndex with the given constraints and stores the list. Later calls for the same index
     * return the stored list even when different constraints are passed.
     */
    public List getCachedItems(ItemMeasureScope result, int itemIndex, long constraints) {
        IntKeyMap mostRecentList = (IntKeyMap) state;
        List cachedList = (List) mostRecentList.get(itemIndex);
        if (cachedList != null) {
            return cachedList;
        }
        List<MeasurableItem> placeables = result.measurablesOf(itemIndex);
        ArrayList newCachedList = new ArrayList<>(placeables.size());
        int n = placeables.size();
        for (int i = 0; i < n; i++) {
            MeasurableItem measurable = placeables.get(i);
            newCachedList.add(measurable.measure(constraints));
        }
        // Storing under itemIndex is what lets the early return above hit on the next call for
        // this index.
        mostRecentList.put(itemIndex, newCachedList);
        return newCachedList;
    }

    public abstract void clearAll();

    public abstract void release(Object target);

    public abstract void writeBoolean(Object target, long offset, boolean value);

    public abstract void writeByte(Object target, long offset, byte value);

    public abstract void writeDouble(Object target, long offset, double value);

    public abstract void writeFloat(Object target, long offset, float value);

    public void onStateDetached(PropertyRef holder) {
    }

    public void onStateChanged(PropertyRef holder, Object oldState, Object newState) {
    }

    /**
     * Caps the pool at 20 entries, the same figure as the deque's initial capacity; an instance
     * offered while 20 are already held is dropped.
     */
    public void enqueue(PooledItem instance) {
        ArrayDeque observers = (ArrayDeque) state;
        if (observers.size() < 20) {
            observers.offer(instance);
        }
    }

    /**
     * The old state is captured first so onStateChanged receives both values, and onStateDetached
     * runs while the old state is still in place.
     */
    public void setState(PropertyRef holder, Object newState) {
        Object oldState = this.state;
        onStateDetached(holder);
        this.state = newState;
        onStateChanged(holder, oldState, newState);
    }

    /**
     * Kind 6 wraps the value in a label, kind 1 prints the list contents or an empty string for an
     * empty list, and other kinds fall back to Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            
            case 6:
                return "ObservableProperty(value=" + state + ')';
            case 1:
                List<?> list = (List<?>) state;
                StringBuilder stringBuilder = new StringBuilder();
                if (!list.isEmpty()) {
                    String value = "values=" + Arrays.toString(list.toArray());
                    stringBuilder.append(value);
                }
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }

    public abstract MeasuredItem createMeasuredItem(int index, int lane, int span, long constraints);

    public abstract Object newValue();

    public abstract Object currentValue();

    public abstract LookupResult resolve(String name, LookupContext context);

    public abstract Collection resolveAll(Collection names, LookupContext context);

    public abstract Set resolveSet(Collection names, LookupContext context);

    public abstract void accept(ElementVisitor visitor);

    public abstract void reset();

    public abstract double readDouble(long offset, Object target);

    public abstract float readFloat(long offset, Object target);

    public abstract boolean readBoolean(long offset, Object target);
}
