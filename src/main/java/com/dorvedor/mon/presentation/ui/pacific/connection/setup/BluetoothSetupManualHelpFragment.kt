/*
 * Shows the Bluetooth help items as a vertical list, reading them from the view model kept in the
 * host activity's store. onCreateView checks the progress bar and the recycler view in turn and
 * throws, naming the first one it cannot find, before binding.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.myair.apac.R
import com.dorvedor.mon.databinding.FragmentProgressAdapterBinding

class BluetoothSetupManualHelpFragment: Fragment() {

    private val binding = ViewBindingDelegate<FragmentProgressAdapterBinding>()
    private val viewModel: BluetoothSetupManualViewModel by ViewModelLazy(
        BluetoothSetupManualViewModel::class,
        {
            this.activity?.viewModelStore ?: this.viewModelStore
        },
        { BluetoothSetupManualViewModel.VIEW_MODEL_INITIALIZER },
        { this@BluetoothSetupManualHelpFragment.defaultViewModelCreationExtras }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the fragment manager attaches the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_progress_adapter, null, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.progressBar_fragment
        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar_fragment) != null) {
            missingId = R.id.recycler_view_fragment
            val recyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view_fragment)
            if (recyclerView != null) {
                // The layout root must be a RelativeLayout for this binding.
                val viewBinding = FragmentProgressAdapterBinding.bind(view as RelativeLayout)
                return binding.bindView(
                    viewBinding,
                    this,
                    BluetoothSetupManualHelpFragment::class.simpleName
                ) { boundViews ->
                    boundViews.recyclerViewFragment.layoutManager = LinearLayoutManager(requireContext())
                    // helpItems is read once when the view is created, not observed; null gives an
                    // empty list.
                    boundViews.recyclerViewFragment.adapter = HelpItemAdapter(viewModel.helpItems.value.orEmpty())
                }.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
