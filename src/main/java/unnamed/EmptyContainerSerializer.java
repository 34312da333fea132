/*
 * Serializes an EmptyContainer in this order: begin, record the writer position, write the start,
 * write an EmptyPayload at the recorded position, then write the end.
 */
package unnamed;

public final class EmptyContainerSerializer implements NodeSerializer<EmptyContainer> {
    @Override
    public final void serialize(SerializationWriter writer, VisitableBase node) {
        EmptyContainer emptyContainer = (EmptyContainer) node;
        writer.begin();
        int position = writer.position();
        writer.writeStart(emptyContainer);
        writer.writeAt(position, new EmptyPayload());
        writer.writeEnd(emptyContainer);
    }
}
