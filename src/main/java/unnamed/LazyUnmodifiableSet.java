package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyUnmodifiableSet<T>
  implements ValueProvider
{
  
  public volatile Set<ValueProvider<T>> suppliers;
  
  public volatile Set<T> values;
  
  // Always throws; instances are made with the int constructor.
  public LazyUnmodifiableSet()
  {
    throw null;
  }
  
  public LazyUnmodifiableSet(int paramInt) {}
  
  // Resolves every supplier once, publishing the values only when all are in, then hands out a
  // read-only view of them.
  @Override
  public final Object get()
  {
    if (values == null) {
      synchronized (this)
      {
        if (values == null)
        {
          Set<T> resolved = Collections.newSetFromMap(new ConcurrentHashMap());
          synchronized (this)
          {
            Iterator<ValueProvider<T>> localIterator = suppliers.iterator();
            while (localIterator.hasNext()) {
              resolved.add(localIterator.next().get());
            }
            suppliers = null;
          }
          values = resolved;
        }
      }
    }
    return Collections.unmodifiableSet(values);
  }
}
