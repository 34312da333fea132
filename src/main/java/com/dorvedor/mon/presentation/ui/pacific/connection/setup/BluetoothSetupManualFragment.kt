package com.dorvedor.mon.presentation.ui.pacific.connection.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorvedor.mon.presentation.ui.base.BindingHolder
import com.dorvedor.myair.apac.R
import unnamed.Failures
import unnamed.FragmentBluetoothSetupManualBinding
import unnamed.LazyViewModel
import unnamed.ViewLookup

/**
 * One page of the manual setup guide. Its buttons only post actions to the shared view model, and
 * the activity handles them.
 */
class BluetoothSetupManualFragment : Fragment(){

    private val binding = BindingHolder<FragmentBluetoothSetupManualBinding>()
    private val viewModel: BluetoothSetupViewModel by LazyViewModel(
        BluetoothSetupViewModel::class,
        {
            // This prefers the activity store so the instance is shared. Once detached, it falls
            // back to the fragment's own store, which gives a separate instance.
            this.activity?.viewModelStore ?: this.viewModelStore
        },
        { BluetoothSetupViewModel.Factory() },
        { this@BluetoothSetupManualFragment.getDefaultViewModelCreationExtras() }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so layout params from the layout's root are not applied.
        val view = inflater.inflate(R.layout.fragment_bluetooth_setup_manual, null, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.bt_manual_device_setup_description
        // Views are checked in the order below. missingId always names the first one not found.
        val description =
            ViewLookup.findChild(view, R.id.bt_manual_device_setup_description) as TextView?
        if (description != null) {
            missingId = R.id.bt_manual_device_setup_image
            val image = ViewLookup.findChild(view, R.id.bt_manual_device_setup_image) as ImageView?
            if (image != null) {
                missingId = R.id.bt_manual_device_setup_negative
                val negative =
                    ViewLookup.findChild(view, R.id.bt_manual_device_setup_negative) as TextView?
                if (negative != null) {
                    missingId = R.id.bt_manual_device_setup_positive
                    val positive =
                        ViewLookup.findChild(view, R.id.bt_manual_device_setup_positive) as Button?
                    if (positive != null) {
                        missingId = R.id.bt_manual_device_setup_progressbar
                        val progressBar =
                            ViewLookup.findChild(view, R.id.bt_manual_device_setup_progressbar) as ProgressBar?
                        if (progressBar != null) {
                            missingId = R.id.bt_manual_device_setup_video
                            val video =
                                ViewLookup.findChild(view, R.id.bt_manual_device_setup_video) as VideoView?
                            if (video != null) {
                                missingId = R.id.image_or_video_layout
                                val mediaLayout =
                                    ViewLookup.findChild(view, R.id.image_or_video_layout) as RelativeLayout?
                                if (mediaLayout != null) {
                                    // The cast requires the layout root to be a ConstraintLayout.
                                    val viewBinding = FragmentBluetoothSetupManualBinding(
                                        view as ConstraintLayout,
                                        description,
                                        image,
                                        negative,
                                        positive,
                                        progressBar,
                                        video,
                                        mediaLayout
                                    )
                                    return binding.bindView(
                                        viewBinding,
                                        this,
                                        BluetoothSetupManualFragment::class.simpleName
                                    ) { boundViews ->
                                        boundViews.btManualDeviceSetupPositive.setOnClickListener {
                                            viewModel.action.set(BluetoothSetupViewModel.SetupAction.COMPLETE)
                                        }
                                        boundViews.btManualDeviceSetupNegative.setOnClickListener {
                                            viewModel.action.set(BluetoothSetupViewModel.SetupAction.HELP)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. The null return covers Failures.raise returning
        // normally.
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }


    override fun onResume() {
        super.onResume()
        // Restarts the video on resume only while the fragment is user-visible. current is null
        // when no view is bound, and then nothing runs.
        binding.current?.btManualDeviceSetupVideo?.run {
            if (!this.isPlaying && userVisibleHint) {
                start()
            }
        }
    }
}
