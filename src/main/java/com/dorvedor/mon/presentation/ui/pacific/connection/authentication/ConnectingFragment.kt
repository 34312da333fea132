/*
 * Shows the connecting status screen of the authentication flow. onCreateView inflates the layout
 * and throws a NullPointerException naming any required child that is missing. It then binds the
 * ConstraintLayout root through ViewBindingDelegate and stores the animated status title in
 * titleText for later use. The view model is looked up in the hosting activity's store while
 * attached, so it is the same instance the other authentication fragments in that activity get.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.ui.view.widget.AnimatedTextView
import com.dorvedor.myair.apac.R
import com.dorvedor.mon.databinding.FragmentConnectingBinding

class ConnectingFragment : Fragment() {

    internal val binding = ViewBindingDelegate<FragmentConnectingBinding>()
    // Uses the hosting activity's store while attached, otherwise this fragment's own
    internal val viewModel: AuthenticationViewModel by ViewModelLazy(
        AuthenticationViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        { AuthenticationViewModel.Factory },
        { defaultViewModelCreationExtras }
    )
    /**
     * The status title, set when the view is bound.
     */
    internal lateinit var titleText: AnimatedTextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_connecting, null, false)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.airsense11_clickable_area)
            ?: throw missingView(view, R.id.airsense11_clickable_area)
        // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
        // is thrown before binding.
        val root = view as ConstraintLayout
        val connectingStatusIcon =
            ViewBindings.findChildViewById<ImageView>(view, R.id.connecting_status_icon)
                ?: throw missingView(view, R.id.connecting_status_icon)
        val connectingStatusInfo =
            ViewBindings.findChildViewById<TextView>(view, R.id.connecting_status_info)
                ?: throw missingView(view, R.id.connecting_status_info)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.connecting_status_layout)
            ?: throw missingView(view, R.id.connecting_status_layout)
        val connectingStatusTitle =
            ViewBindings.findChildViewById<AnimatedTextView>(view, R.id.connecting_status_title)
                ?: throw missingView(view, R.id.connecting_status_title)
        val selectDeviceAirsense11 =
            ViewBindings.findChildViewById<ImageView>(view, R.id.select_device_airsense11)
                ?: throw missingView(view, R.id.select_device_airsense11)
        val fragmentBinding = FragmentConnectingBinding.bind(root)
        // titleText is assigned only in this bind block, so reading it before onCreateView has
        // bound the view throws UninitializedPropertyAccessException.
        return binding.bindView(
            fragmentBinding,
            this,
            ConnectingFragment::class.simpleName
        ) { titleText = it.connectingStatusTitle }.root
    }

    /**
     * Builds the exception for a missing child, with the full resource name of id in its message.
     */
    private fun missingView(root: View, id: Int) =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
