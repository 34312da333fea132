/*
 * Shows one manual-setup step: its description text, an image-or-video area, a button to continue
 * and a link to help. Before binding, onCreateView checks each required child view in turn and
 * throws, naming the first one it cannot find. Once binding succeeds, the two buttons post
 * COMPLETE and HELP to the view model it shares with the host activity, and the description
 * follows the view model's current setupStep. On each resume the step video is started again if it
 * has stopped.
 */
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
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.myair.apac.R
import com.dorvedor.mon.databinding.FragmentBluetoothSetupManualBinding

class BluetoothSetupManualFragment : Fragment(){

    private val binding = ViewBindingDelegate<FragmentBluetoothSetupManualBinding>()
    private val viewModel: BluetoothSetupManualViewModel by ViewModelLazy(
        BluetoothSetupManualViewModel::class,
        {
            // Uses the host activity's store so events reach the activity's observer, falling back
            // to the fragment's own store only when detached.
            this.activity?.viewModelStore ?: this.viewModelStore
        },
        { BluetoothSetupManualViewModel.VIEW_MODEL_INITIALIZER },
        { this@BluetoothSetupManualFragment.defaultViewModelCreationExtras }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the fragment manager attaches the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_bluetooth_setup_manual, null, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.bt_manual_device_setup_description
        val description =
            ViewBindings.findChildViewById<TextView>(view, R.id.bt_manual_device_setup_description)
        if (description != null) {
            missingId = R.id.bt_manual_device_setup_image
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.bt_manual_device_setup_image)
            if (image != null) {
                missingId = R.id.bt_manual_device_setup_negative
                val negative =
                    ViewBindings.findChildViewById<TextView>(view, R.id.bt_manual_device_setup_negative)
                if (negative != null) {
                    missingId = R.id.bt_manual_device_setup_positive
                    val positive =
                        ViewBindings.findChildViewById<Button>(view, R.id.bt_manual_device_setup_positive)
                    if (positive != null) {
                        missingId = R.id.bt_manual_device_setup_progressbar
                        val progressBar =
                            ViewBindings.findChildViewById<ProgressBar>(view, R.id.bt_manual_device_setup_progressbar)
                        if (progressBar != null) {
                            missingId = R.id.bt_manual_device_setup_video
                            val video =
                                ViewBindings.findChildViewById<VideoView>(view, R.id.bt_manual_device_setup_video)
                            if (video != null) {
                                missingId = R.id.image_or_video_layout
                                val mediaLayout =
                                    ViewBindings.findChildViewById<RelativeLayout>(view, R.id.image_or_video_layout)
                                if (mediaLayout != null) {
                                    // The layout root must be a ConstraintLayout for this binding;
                                    // any other root type fails the cast.
                                    val viewBinding = FragmentBluetoothSetupManualBinding.bind(view as ConstraintLayout)
                                    return binding.bindView(
                                        viewBinding,
                                        this,
                                        BluetoothSetupManualFragment::class.simpleName
                                    ) { boundViews ->
                                        boundViews.btManualDeviceSetupPositive.setOnClickListener {
                                            // The host activity's events observer handles this by
                                            // opening the next screen or requesting Bluetooth.
                                            viewModel.events.value = BluetoothSetupManualViewModel.Event.COMPLETE
                                        }
                                        boundViews.btManualDeviceSetupNegative.setOnClickListener {
                                            // The host activity opens
                                            // BluetoothSetupManualHelpActivity for this event.
                                            viewModel.events.value = BluetoothSetupManualViewModel.Event.HELP
                                        }
                                        // Tied to viewLifecycleOwner, so the observer stops when
                                        // the view is destroyed and a recreated view observes
                                        // again without duplicates.
                                        viewModel.setupStep.observe(viewLifecycleOwner) { boundViews.btManualDeviceSetupDescription.text = it.description }
                                    }.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onResume() {
        super.onResume()
        // binding.binding is null when no view is bound, and the safe call then skips the video.
        binding.binding?.btManualDeviceSetupVideo?.run {
            // Starting only when not already playing avoids restarting a running video on every
            // resume.
            if (!this.isPlaying && userVisibleHint) {
                start()
            }
        }
    }
}
