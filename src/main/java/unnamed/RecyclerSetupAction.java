/*
 * Runs one of two actions, chosen by type, on the argument given to apply. Type 0 sets up the
 * country lookup fragment's list. It creates the adapter, stores it on the fragment, and then
 * configures the RecyclerView with fixed size, a divider built from the activity, an item
 * animator, a linear layout manager and that adapter. Any other type binds the given item holder
 * to the captured adapter with two zero arguments.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvedor.mon.presentation.workflow.authentication.countrylookup.CountryLookupFragment;

import java.util.Objects;

public final class RecyclerSetupAction implements ComposeFunction {
    public final int type;
    public final Object fragment;

    public RecyclerSetupAction(int type, Object fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object binding) {
        switch (this.type) {
            case 0:
                CountryLookupFragment lookupFragment = (CountryLookupFragment) this.fragment;
                CountryLookupBinding it = (CountryLookupBinding) binding;
                it.getClass();
                // The adapter must be assigned before setAdapter below, which reads it back from
                // the fragment.
                lookupFragment.adapter = lookupFragment.new CountryAdapter();
                RecyclerView recyclerView = it.recyclerView;
                recyclerView.setHasFixedSize(true);
                // requireActivity throws when the fragment is not attached, so this setup must run
                // while it is attached.
                FragmentActivity activity = lookupFragment.requireActivity();
                Objects.requireNonNull(activity);
                recyclerView.h(new DividerDecoration(activity));
                recyclerView.setItemAnimator(new androidx.recyclerview.widget.g());
                lookupFragment.getActivity();
                recyclerView.setLayoutManager(new LinearLayoutManager(1));
                recyclerView.setAdapter(lookupFragment.adapter);
                return Unit.INSTANCE;
            default:
                ItemListAdapter target = (ItemListAdapter) this.fragment;
                ItemListAdapter.ItemHolder.bind((ItemListAdapter.ItemHolder) binding, target, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
