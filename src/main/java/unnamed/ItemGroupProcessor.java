/*
 * Placement step that walks the measured items in order and places each item's placeables. Each
 * placeable goes at its stored offset shifted by the item's visual offset, with a graphics layer
 * when the item's useLayer flag is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemGroupProcessor implements ComposeFunction {
    public final ArrayList $consumedDown;

    public ItemGroupProcessor(ArrayList arrayList) {
        this.$consumedDown = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
        ArrayList arrayList = this.$consumedDown;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            MeasuredItem item = (MeasuredItem) arrayList.get(i2);
            List list = item.placeables;
            boolean z = item.useLayer;
            int i4 = item.position;
            // Integer.MIN_VALUE marks an item whose position was never assigned; placing it is
            // reported as an internal error.
            if (i4 == Integer.MIN_VALUE) {
                InternalErrors.fail("position() should be called first");
            }
            int size2 = list.size();
            for (int i5 = 0; i5 < size2; i5++) {
                Placeable placeable = (Placeable) list.get(i5);
                int[] offsets = item.placeableOffsets;
                int i6 = i5 * 2;
                // Offsets are stored as x, y pairs: placeable i uses indices 2i and 2i+1. They are
                // packed with x in the high 32 bits and y in the low 32 bits. The mask keeps a
                // negative y from filling the high bits; for example, x=3, y=5 packs to (3<<32)|5.
                long jD = IntOffsets.plus((((long) offsets[i6]) << 32) | (offsets[i6 + 1] & 4294967295L), item.visualOffset);
                // placeRelative mirrors the position in right-to-left layouts.
                if (z) {
                    Placeable.PlacementScope.placeRelativeWithLayer(scope, placeable, jD);
                } else {
                    Placeable.PlacementScope.placeRelative(scope, placeable, jD);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
