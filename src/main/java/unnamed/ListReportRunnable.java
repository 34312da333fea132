/*
 * Runnable that, when run, passes its stored list to ListDispatcher.dispatch together with the
 * constant 4.
 */
package unnamed;

import java.util.ArrayList;

public final class ListReportRunnable implements Runnable
{
    public final ArrayList items;
    
    public ListReportRunnable(final ArrayList list) {
        this.items = list;
    }
    
    @Override
    public final void run() {
        ListDispatcher.dispatch(4, this.items);
    }
}
