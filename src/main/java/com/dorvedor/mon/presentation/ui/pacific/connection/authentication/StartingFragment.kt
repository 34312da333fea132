/*
 * Shows the intro screen that either starts Bluetooth pairing or opens manual setup. onCreateView
 * checks every required child, binds the ConstraintLayout root through ViewBindingDelegate and
 * wires the two buttons. The pair button runs startProgressAnimation, which hides the intro
 * content, starts the progress icon and, after a delay, calls the shared view model's startPairing
 * with the activity. The manual setup button launches BluetoothSetupManualActivity. onAttach
 * records the display height in screenHeight. animateFloat is a static helper for delayed float
 * animations.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.authentication

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.ui.pacific.connection.setup.BluetoothSetupManualActivity
import com.dorvedor.myair.apac.R
import com.dorvedor.mon.databinding.FragmentDeviceRegistrationIntroBinding

class StartingFragment : Fragment() {

    companion object {
        /**
         * JvmStatic lets Java callers use StartingFragment.animateFloat without going through
         * Companion.
         */
        @JvmStatic
        fun animateFloat(
            view: Any,
            property: Property<Any, Float>,
            delay: Long,
            vararg values: Float
        ) {
            // The values are spread into ofFloat. A single value animates from the property's
            // current value to it; two or more give the start value and the later keyframes. Each
            // run lasts 500 ms and speeds up toward the end.
            ObjectAnimator.ofFloat(view, property, *values).apply {
                duration = 500
                startDelay = delay
                interpolator = AccelerateInterpolator()
            }.start()
        }
    }

    /**
     * Holds the binding set in onCreateView. startProgressAnimation reaches views only through its
     * nullable binding.binding.
     */
    internal val binding = ViewBindingDelegate<FragmentDeviceRegistrationIntroBinding>()

    // Uses the hosting activity's store while attached, otherwise this fragment's own
    internal val viewModel: AuthenticationViewModel by ViewModelLazy(
        AuthenticationViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        { AuthenticationViewModel.Factory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Display height in pixels, set in onAttach. The value 2000 stands until then and whenever the
     * reported height is not positive.
     */
    internal var screenHeight: Float = 2000f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; each lookup that follows throws missingView, naming the
        // resource, if the layout lacks that child.
        val view = inflater.inflate(R.layout.fragment_device_registration_intro, null, false)
        ViewBindings.findChildViewById<TextView>(view, R.id.bluetooth_intro_description)
            ?: throw missingView(view, R.id.bluetooth_intro_description)
        ViewBindings.findChildViewById<TextView>(view, R.id.bluetooth_intro_title)
            ?: throw missingView(view, R.id.bluetooth_intro_title)
        ViewBindings.findChildViewById<ImageView>(view, R.id.bluetooth_splash_image_view)
            ?: throw missingView(view, R.id.bluetooth_splash_image_view)
        val bluetoothSplashReferenceView =
            ViewBindings.findChildViewById<View>(view, R.id.bluetooth_splash_reference_view)
                ?: throw missingView(view, R.id.bluetooth_splash_reference_view)
        val bluetoothSplashScrollView =
            ViewBindings.findChildViewById<ScrollView>(view, R.id.bluetooth_splash_scroll_view)
                ?: throw missingView(view, R.id.bluetooth_splash_scroll_view)
        val btManualDeviceSetup =
            ViewBindings.findChildViewById<TextView>(view, R.id.bt_manual_device_setup)
                ?: throw missingView(view, R.id.bt_manual_device_setup)
        val btPairBluetooth =
            ViewBindings.findChildViewById<Button>(view, R.id.bt_pair_bluetooth)
                ?: throw missingView(view, R.id.bt_pair_bluetooth)
        val connectingStatusIcon =
            ViewBindings.findChildViewById<ImageView>(view, R.id.connecting_status_icon)
                ?: throw missingView(view, R.id.connecting_status_icon)
        val connectingStatusLayout =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.connecting_status_layout)
                ?: throw missingView(view, R.id.connecting_status_layout)
        val connectingStatusTitle =
            ViewBindings.findChildViewById<TextView>(view, R.id.connecting_status_title)
                ?: throw missingView(view, R.id.connecting_status_title)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_image_end)
            ?: throw missingView(view, R.id.guideline_image_end)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_image_start)
            ?: throw missingView(view, R.id.guideline_image_start)
        // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
        // thrown before binding.
        val fragmentBinding = FragmentDeviceRegistrationIntroBinding.bind(view as ConstraintLayout)
        return binding.bindView(
            fragmentBinding,
            this,
            StartingFragment::class.simpleName
        ) {
            // Pressing pair starts the progress animation and schedules the pairing start.
            it.btPairBluetooth.setOnClickListener { startProgressAnimation() }
            it.btManualDeviceSetup.setOnClickListener { startActivity(Intent(requireContext(), BluetoothSetupManualActivity::class.java)) }
        }.root
    }

    private fun missingView(root: View, id: Int) =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val displayMetrics = DisplayMetrics()
        // With no activity, window manager or display, the fresh DisplayMetrics keeps heightPixels
        // 0, which the check below turns into 2000.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        screenHeight =
            if (displayMetrics.heightPixels > 0)
                displayMetrics.heightPixels.toFloat()
            else 2000f
    }

    /**
     * Views are touched only through binding.binding, so with no bound view these steps do
     * nothing, but the delayed pairing call is still posted.
     */
    internal fun startProgressAnimation() {
        // Hides the intro scroll content and both buttons, leaving the connecting status in view.
        binding.binding?.bluetoothSplashScrollView?.visibility = View.GONE
        binding.binding?.btPairBluetooth?.visibility = View.GONE
        binding.binding?.btManualDeviceSetup?.visibility = View.GONE
        // The drawable set here must implement Animatable for the cast to succeed. A missing
        // binding or drawable makes the safe call skip start.
        binding.binding?.connectingStatusIcon?.setImageResource(R.drawable.anim_alpha_icon_progress)
        (binding.binding?.connectingStatusIcon?.drawable as Animatable?)?.start()

        // Runs on the main thread 1100 ms later: the search for the machine starts then, while the
        // fragment still has its activity.
        Handler(Looper.getMainLooper()).postDelayed({ activity?.let(viewModel::startPairing) }, 1100)
    }
}
