/*
 * Builds a result from one argument according to viewType. For 0 it wraps a View in a bi8 binding;
 * for any other value it passes an sef to pef.a and returns lwh.a.
 */
package unnamed;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvedor.mon.adapter.R;

import java.util.Objects;

public final class ItemListViewHolderFactory implements ComposeFunction {
    public final int viewType;

    public ItemListViewHolderFactory(int viewType) {
        this.viewType = viewType;
    }

    @Override // unnamed.ComposeFunction
    public final Object invoke(Object obj) {
        switch (this.viewType) {
            case 0:
                View view = (View) obj;
                // A null view fails here with NullPointerException before any binding is made.
                bi8 binding = new bi8(Objects.requireNonNull(view));
                Spinner spinner = (Spinner) view.findViewById(R.id.item_list_spinner);
                TextView field = (TextView) view.findViewById(R.id.item_list_field);
                return binding;
            default:
                sef stub = (sef) obj;
                pef.a(stub);
                return lwh.a;
        }
    }
}
