/*
 * Publishes cursor handle info to a semantics receiver: each call sets SELECTION_HANDLE_INFO to a
 * Cursor handle at the provider's position, anchored Middle, with the final flag true.
 */
package unnamed;

public final class CursorEventSender implements ActionHandler {
    public final PositionProvider positionProvider;

    public CursorEventSender(PositionProvider positionProvider) {
        this.positionProvider = positionProvider;
    }

    @Override // unnamed.ActionHandler
    public final Object handle(Object obj) {
        SemanticsReceiver semanticsReceiver = (SemanticsReceiver) obj;
        SemanticsKeys key = SemanticsKeys.SELECTION_HANDLE_INFO;
        PositionProvider provider = this.positionProvider;
        // The position is read from the provider on every call, so it is current at that call
        // rather than at construction.
        semanticsReceiver.set(key, new HandleInfo(HandleType.Cursor, provider.getPosition(), HandleAnchor.Middle, true));
        return Unit.INSTANCE;
    }
}
