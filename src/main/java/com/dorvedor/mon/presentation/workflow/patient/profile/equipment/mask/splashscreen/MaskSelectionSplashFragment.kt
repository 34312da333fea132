/*
 * Shows the splash content with a single button that opens MaskUpdateActivity. The button label
 * depends on whether a mask is already set in MaskUpdateViewModel, which the hosting
 * MaskSelectionSplashActivity also consults when deciding how back navigation works.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.splashscreen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import base.BindingFragment
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.ui.base.createViewModel
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.MaskUpdateActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.MaskUpdateViewModel
import databinding.FragmentMaskSelectionSplashBinding

class MaskSelectionSplashFragment : Fragment(),
    BindingFragment<FragmentMaskSelectionSplashBinding> by ViewBindingDelegate<FragmentMaskSelectionSplashBinding>() {

    // Shared with the hosting activity's view model store
    private val maskUpdateViewModel by createViewModel<MaskUpdateViewModel>(
        factoryProducer = { MaskUpdateViewModel.factory }
    )

    companion object {
        @JvmStatic
        fun newInstance() = MaskSelectionSplashFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The trailing block runs on the new binding before its root view is returned to the
        // fragment framework.
        return initBinding(
            FragmentMaskSelectionSplashBinding.inflate(inflater),
            this,
            MaskSelectionSplashFragment::class.simpleName
        ) {
            // The label is decided only when the view is created, for example "done" when a mask
            // exists and "continue to app" otherwise.
            button.text =
                if (maskUpdateViewModel.hasMask()) {
                    RMONApplication.getString(R.string.id_done)
                } else {
                    RMONApplication.getString(R.string.id_continue_to_app)
                }

            // This starts MaskUpdateActivity without finishing the host, so returning from it
            // lands back on this splash screen.
            button.setOnClickListener {
                startActivity(
                    Intent(activity, MaskUpdateActivity::class.java)
                )
            }
        }
    }
}
