/*
 * Supplier whose kind number picks the action on its payload: report a position as an Offset, run
 * another supplier, or set a mutable state to true.
 */
package unnamed;

public final class DispatchSupplier implements ValueSupplier {
    public final int kind;
    public final Object payload;

    public DispatchSupplier(int id, Object payload) {
        this.kind = id;
        this.payload = payload;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                // Kind 0 maps a present Position to root coordinates, starting from offset 0.
                Position position = (Position) ((StateHolder) payload).state.getValue();
                // 0x7FC000007FC00000: packed offset with both coordinates NaN (unspecified)
                long packed = position != null ? position.mapToRoot(0L) : 9205357640488583168L;
                return new Offset(packed);
            case 1:
                ((ValueSupplier) payload).get();
                return Unit.INSTANCE;
            default:
                ((MutableState) payload).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
