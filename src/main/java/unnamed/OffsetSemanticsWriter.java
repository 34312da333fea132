/*
 * Writes the stored x and y offsets, each wrapped in n35, into the receiver's e9i config under the
 * keys "x" and "y".
 */
package unnamed;

public final class OffsetSemanticsWriter implements ActionHandler {
    public final float offsetX;
    public final float offsetY;

    public OffsetSemanticsWriter(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object e(Object obj) {
        ga8 receiver = (ga8) obj;
        receiver.getClass();
        e9i config = receiver.a;
        config.b(new n35(this.offsetX), "x");
        config.b(new n35(this.offsetY), "y");
        return lwh.a;
    }
}
