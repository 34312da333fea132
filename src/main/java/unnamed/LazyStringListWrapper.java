/*
 * Read-only List of String over a LazyStringBacking. Reads, iteration and size all go to the
 * backing, and every mutator throws. The wrapper keeps a reference to the backing, so changes made
 * to the backing show through.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

@Deprecated
public final class LazyStringListWrapper extends AbstractList implements RawStringList, RandomAccess {
    public final LazyStringBacking backing;

    public LazyStringListWrapper(LazyStringBacking lazyStringBacking) {
        this.backing = lazyStringBacking;
    }

    @Override // unnamed.RawStringList
    public final void addByteString(ByteStringValue byteStringValue) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.RawStringList
    public final List<?> getUnderlyingList() {
        // Returns a read-only view of the backing values, not a copy.
        return Collections.unmodifiableList(this.backing.values);
    }

    @Override // unnamed.RawStringList
    public final Object getRaw(int i) {
        // getRaw reads the values list directly. get instead goes through the backing's own get
        // and casts the result to String, so a non-String there throws ClassCastException.
        return this.backing.values.get(i);
    }

    @Override // unnamed.RawStringList
    public final RawStringList getUnmodifiableView() {
        // The list already rejects changes, so it serves as its own unmodifiable view.
        return this;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        return (String) this.backing.get(i);
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection
    public final Iterator<String> iterator() {
        StringIterator stringIterator = new StringIterator();
        // Both iterators delegate to the backing's matching iterator; listIterator passes the
        // start index i through.
        stringIterator.delegate = this.backing.iterator();
        return stringIterator;
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator<String> listIterator(int i) {
        StringListIterator stringListIterator = new StringListIterator();
        stringListIterator.delegate = this.backing.listIterator(i);
        return stringListIterator;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        // Counts the backing values, which is the same list getRaw indexes.
        return this.backing.values.size();
    }
}
