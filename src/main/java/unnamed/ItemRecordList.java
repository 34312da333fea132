/*
 * An ArrayList of ItemRecord whose only addition is a constructor that takes an initial capacity.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemRecordList extends ArrayList<ItemRecord> {
  public ItemRecordList(int capacity) {
    super(capacity);
  }
}
