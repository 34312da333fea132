/*
 * Hosts the welcome screen as Compose content inside a fragment. The WelcomeViewModel is resolved
 * lazily, on first access, and passed to WelcomeScreen inside the app's ComposeScaffold.
 */
package com.dorvedor.mon.presentation.workflow.authentication.welcome

import theme.ComposeScaffold
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.dorvedor.mon.presentation.ui.base.contextOrNull

class WelcomeFragment : Fragment() {

    // Shared with the host activity when attached, otherwise scoped to this fragment
    private val viewModel: WelcomeViewModel by ViewModelLazy(
        WelcomeViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        { WelcomeViewModel.Factory },
        { defaultViewModelCreationExtras }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If contextOrNull gives null, no ComposeView is built and onCreateView returns null, so
        // the fragment shows no view instead of failing.
        return contextOrNull()?.let {
            ComposeView(it).apply {
                setContent {
                    ComposeScaffold {
                        WelcomeScreen(viewModel)
                    }
                }
            }
        }
    }
}
