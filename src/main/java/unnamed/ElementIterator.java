/*
 * Iterator over a ByteSequence that reads its size once at construction; hasNext compares the
 * current index to that cached size.
 */
package unnamed;

public final class ElementIterator extends ByteSequence.ByteIterator {
    public int index;
    public final int size;
    public final ByteSequence source;

    public ElementIterator(ByteSequence source) {
        this.source = source;
        this.index = 0;
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return size > index;
    }

}
