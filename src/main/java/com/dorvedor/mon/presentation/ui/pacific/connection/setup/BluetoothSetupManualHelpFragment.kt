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
import com.dorvedor.mon.presentation.ui.base.BindingHolder
import com.dorvedor.myair.apac.R
import unnamed.Failures
import unnamed.FragmentProgressAdapterBinding
import unnamed.LazyViewModel
import unnamed.ViewLookup

/**
 * Shows the help items as a vertical list, sharing the activity's view model.
 */
class BluetoothSetupManualHelpFragment: Fragment() {

    private val binding = BindingHolder<FragmentProgressAdapterBinding>()
    private val viewModel: BluetoothSetupViewModel by LazyViewModel(
        BluetoothSetupViewModel::class,
        {
            this.activity?.viewModelStore ?: this.viewModelStore
        },
        { BluetoothSetupViewModel.Factory() },
        { this@BluetoothSetupManualHelpFragment.getDefaultViewModelCreationExtras() }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root's layout params are not applied.
        val view = inflater.inflate(R.layout.fragment_progress_adapter, null, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.progressBar_fragment
        // The progress bar is only required to exist; it is not kept in the binding.
        if (ViewLookup.findChild(view, R.id.progressBar_fragment) as ProgressBar? != null) {
            missingId = R.id.recycler_view_fragment
            val recyclerView =
                ViewLookup.findChild(view, R.id.recycler_view_fragment) as RecyclerView?
            if (recyclerView != null) {
                val viewBinding = FragmentProgressAdapterBinding(view as RelativeLayout, recyclerView)
                return binding.bindView(
                    viewBinding,
                    this,
                    BluetoothSetupManualHelpFragment::class.simpleName
                ) { boundViews ->
                    boundViews.recyclerViewFragment.layoutManager = LinearLayoutManager(requireContext())
                }
            }
        }
        // Reached only when a lookup failed. missingId names the first view not found.
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }
}
