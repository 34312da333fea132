/*
 * Inflates the profile loading layout, checks that each of its required child views is present,
 * and wraps the root in a UserProfileLoadingBinding. The binding is then passed, together with
 * this fragment as lifecycle owner and the class name, to bindingDelegate. The binding getter,
 * requireBinding and both initBinding overloads all just forward to that delegate. If any child
 * view is absent, onCreateView throws, so no binding is ever built for an incomplete layout.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile

import Ib.UserProfileLoadingBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.dorvedor.mon.presentation.ui.base.j

class UserProfileLoadingFragment : Fragment() {

    /**
     * One delegate per fragment instance; every binding access in this class goes through it.
     */
    private val bindingDelegate = j<UserProfileLoadingBinding>()
    val binding: UserProfileLoadingBinding?
        get() = bindingDelegate.b

    fun initBinding(
        binding: UserProfileLoadingBinding,
        lifecycleOwner: LifecycleOwner,
        className: String?
    ): UserProfileLoadingBinding {
        // The argument itself is returned unchanged, whatever the delegate call does.
        bindingDelegate.d(binding, lifecycleOwner, className)
        return binding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with a null parent and no attach means any layout params declared on the root
        // are not applied.
        val view = inflater.inflate(2131558578, null, false)
        // Every child view of the layout must be present; the first missing one is reported by its resource name.
        val missingId = when {
            ViewBindings.findChildViewById<LinearLayout>(view, 2131361830) == null -> 2131361830
            ViewBindings.findChildViewById<LinearLayout>(view, 2131361866) == null -> 2131361866
            ViewBindings.findChildViewById<LinearLayout>(view, 2131362797) == null -> 2131362797
            ViewBindings.findChildViewById<LinearLayout>(view, 2131362798) == null -> 2131362798
            ViewBindings.findChildViewById<ImageView>(view, 2131362978) == null -> 2131362978
            ViewBindings.findChildViewById<ImageView>(view, 2131362979) == null -> 2131362979
            ViewBindings.findChildViewById<ImageView>(view, 2131362980) == null -> 2131362980
            ViewBindings.findChildViewById<ProgressBar>(view, 2131362983) == null -> 2131362983
            ViewBindings.findChildViewById<LinearLayout>(view, 2131363124) == null -> 2131363124
            // When all ten lookups succeed, the else branch returns the View from the
            // four-argument initBinding, with an empty onBound lambda.
            ViewBindings.findChildViewById<ShimmerFrameLayout>(view, 2131363142) == null -> 2131363142
            else -> return initBinding(
                UserProfileLoadingBinding(view as ConstraintLayout),
                this,
                UserProfileLoadingFragment::class.simpleName
            ) { }
        }
        // getResourceName throws Resources.NotFoundException for an unknown ID, which would
        // replace the NullPointerException below.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun requireBinding(block: (UserProfileLoadingBinding) -> Unit): UserProfileLoadingBinding {
        return bindingDelegate.e(block)
    }

    fun initBinding(
        binding: UserProfileLoadingBinding,
        lifecycleOwner: LifecycleOwner,
        className: String?,
        onBound: (UserProfileLoadingBinding) -> Unit
    ): View {
        // Unlike the three-argument overload, this returns the View from the delegate rather than
        // the binding passed in.
        return bindingDelegate.a(binding, lifecycleOwner, className, onBound)
    }

}
