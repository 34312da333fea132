/*
 * Shows an about-app screen as Jetpack Compose content hosted inside a Fragment. onCreateView
 * builds a ComposeView that renders AboutAppScreen with rows from getAboutAppScreenListItems. Some
 * rows carry click lambdas that start activities through navigateSafely. The three policy rows
 * also log an analytics event through a shared BaseViewModel. The initBinding and requireBinding
 * helpers hand an AboutAppBinding to a ViewBindingDelegate, but onCreateView does not use them.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutapp

import config.ConfigFlags.SHOW_IMPRESSUM
import com.dorvedor.mon.databinding.AboutAppBinding
import theme.AppTheme as RMONTheme
import theme.GroupRowType.ActionRowType as RowAction
import theme.ImageData
import com.dorvedor.mon.presentation.ui.navigation.navigateSafely
import theme.ApplyThemeColor as ApplyTheme
import theme.ThemeColor as Theme

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy

import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.PolicyType
import com.dorvedor.mon.data.objects.UDI
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.ui.base.contextOrNull as safeContext
import com.dorvedor.mon.presentation.workflow.patient.jsonadapter.compose.JsonContentActivity as JsonAdapterActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.regulatory.RegulatoryActivity
import com.dorvedor.mon.utils.Transition

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class AboutAppFragment : Fragment() {
    /**
     * Holds the view binding, so binding stays null until one of the initBinding overloads has
     * been called.
     */
    private val bindingDelegate = ViewBindingDelegate<AboutAppBinding>()
    val binding: AboutAppBinding? get() = bindingDelegate.binding

    // Uses the activity's view model store when there is one, else the fragment's own
    private val loggedInViewModel: BaseViewModel<*> by ViewModelLazy(
        BaseViewModel::class,
        storeProducer = { activity?.viewModelStore ?: viewModelStore },
        factoryProducer = { BaseViewModel.factory },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    companion object {
        fun newInstance() = AboutAppFragment()
    }

    /**
     * Registers the binding with the delegate under the given lifecycle owner and class name, then
     * returns the same binding object.
     */
    fun initBinding(binding: AboutAppBinding, lifecycleOwner: LifecycleOwner, className: String?): AboutAppBinding {
        bindingDelegate.bind(binding, lifecycleOwner, className)
        return binding
    }

    /**
     * Forwards to the delegate, passing along the optional block that receives the binding.
     */
    fun requireBinding(block: ((AboutAppBinding) -> Unit)?): AboutAppBinding =
        bindingDelegate.requireBinding(block)

    /**
     * Binds through the delegate like the other overload, also passing the onBound callback, and
     * returns the root view of the result.
     */
    fun initBinding(
        binding: AboutAppBinding,
        lifecycleOwner: LifecycleOwner,
        className: String?,
        onBound: ((AboutAppBinding) -> Unit)?
    ): View = bindingDelegate.bindView(binding, lifecycleOwner, className, onBound).root

    /**
     * Returns null when no context is available, so no view is created in that case.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return safeContext()?.let {
            ComposeView(it).also { view ->
                view.setContent {
                    // The list is built inside setContent, so it is rebuilt whenever this content
                    // recomposes.
                    RMONTheme {
                        // The blue theme colour is applied before the Surface is drawn.
                        ApplyTheme(Theme.BLUE)
                        Surface(modifier = Modifier.fillMaxSize()) {
                            AboutAppScreen(
                                aboutAppListItems = getAboutAppScreenListItems(),
                                onBackPressed ={
                                    @Suppress("DEPRECATION")
                                    activity?.onBackPressed()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Must be composable because stringResource only works during composition. The order in which
     * rows are added is the order they appear on screen.
     */
    @Composable
    fun getAboutAppScreenListItems(): ImmutableList<GroupedRowItem> {
        val listItems = mutableListOf<GroupedRowItem>()

        // Watch section header row, created with RowAction() and no click lambda.
        listItems.add(
            GroupedRowItem(
                header = stringResource(id = R.string.watchSectionTitle),
                groupRowType = RowAction(),
                primaryImageData = ImageData(drawableRes = R.drawable.watch)
            )
        )
        // Each policy row logs its analytics event and then opens the policy file name as a URI.
        listItems.addAll(
            listOf(
                GroupedRowItem(
                    header = stringResource(id = R.string.policyTerms),
                    groupRowType = RowAction { openHtmlAndAddRMONAnalyticsEvent(PolicyType.TERMS_OF_USE.fileName, AnalyticsEvent.ABOUT_APP_TERMS_OF_USE) }
                ),
                GroupedRowItem(
                    header = stringResource(id = R.string.privacyPolicy),
                    groupRowType = RowAction { openHtmlAndAddRMONAnalyticsEvent(PolicyType.PRIVACY_POLICY.fileName, AnalyticsEvent.ABOUT_APP_PRIVACY_POLICY) }
                ),
                GroupedRowItem(
                    header = stringResource(id = R.string.policyHealth),
                    groupRowType = RowAction { openHtmlAndAddRMONAnalyticsEvent(PolicyType.CONSUMER_HEALTH_DATA.fileName, AnalyticsEvent.ABOUT_APP_CONSUMER_HEALTH_DATA_POLICY) }
                )
            )
        )

        // Impressum entry, shown only when enabled in the build configuration
        if (SHOW_IMPRESSUM) {
            // The Impressum row opens JsonAdapterActivity with the impressum JSON file, a blue
            // theme, and line decoration, modal mode and footer all switched off.
            listItems.add(
                GroupedRowItem(
                    header = stringResource(id = R.string.impressumTitle),
                    groupRowType = RowAction {
                        // Only the context is checked here. If activity is null, the safe call
                        // below skips navigation without an error.
                        if (safeContext() != null) {
                            val intent = Intent(activity, JsonAdapterActivity::class.java)
                            // These extra keys are plain strings, so JsonAdapterActivity must read
                            // exactly the same keys.
                            intent.putExtra("com.dorvedor.mon.presentation.workflow.patient.jsonadapter.content_filename", "Impressum/impressum.json")
                            intent.putExtra("com.dorvedor.mon.presentation.workflow.patient.jsonadapter.theme", "BLUE")
                            intent.putExtra("com.dorvedor.mon.presentation.workflow.patient.jsonadapter.should_use_line_item_decoration", false)
                            intent.putExtra("com.dorvedor.mon.presentation.workflow.patient.jsonadapter.modal", false)
                            intent.putExtra("com.dorvedor.mon.presentation.workflow.patient.jsonadapter.show_footer", false)
                            activity?.navigateSafely(intent, Transition.Push)
                        }
                    }
                )
            )
        }

        // The header is passed positionally here, unlike the named header argument used on the
        // other rows.
        listItems.add(GroupedRowItem(stringResource(id = R.string.regulatoryInfoTitle),
            groupRowType = RowAction {
                val intent = Intent(activity, RegulatoryActivity::class.java)
                activity?.navigateSafely(intent, Transition.Push)
            }))

        // The version text is read from RMONApplication each time the list is built.
        GroupedRowItem(
            header = stringResource(id = R.string.versionNumber),
            subHeader = RMONApplication.getVersionName(),
            groupRowType = RowAction()
        ).let { listItems.add(it) }

        // The subheader is a fixed literal, so it only changes when this code is edited.
        GroupedRowItem(
            header = stringResource(id = R.string.lastUpdatedDate),
            subHeader = "2026-05-13",
            groupRowType = RowAction()
        ).let { listItems.add(it) }

        // The serial number is also a fixed literal shown with its own icon.
        GroupedRowItem(
            header = stringResource(id = R.string.serialNumber),
            subHeader = "22250",
            groupRowType = RowAction(),
            primaryImageData = ImageData(drawableRes = R.drawable.ic_sn_icon)
        ).let { listItems.add(it) }

        // The UDI text comes from the toString of a newly created UDI instance.
        GroupedRowItem(
            header = stringResource(id = R.string.about_app_screen_udi_title),
            subHeader = UDI().toString(),
            groupRowType = RowAction(),
            primaryImageData = ImageData(drawableRes = R.drawable.ic_udi_icon)
        ).let { listItems.add(it) }

        // The Rx row takes both its title and its notice text from string resources.
        listItems.add(
            GroupedRowItem(
                header = stringResource(id = R.string.about_app_screen_rx_title),
                subHeader = stringResource(id = R.string.about_app_screen_rx_notice),
                groupRowType = RowAction(),
                primaryImageData = ImageData(drawableRes = R.drawable.ic_rx)
            )
        )

        // Converts the mutable list into the ImmutableList type that the function returns.
        return listItems.toImmutableList()
    }

    /**
     * The event is logged before the activity check, so it is recorded even when activity is null
     * and nothing is opened. The file name is turned into a URI and sent as an ACTION_VIEW intent.
     */
    private fun openHtmlAndAddRMONAnalyticsEvent(fileName : String, analyticsEvent: AnalyticsEvent){
        loggedInViewModel.logEvent(analyticsEvent)
        activity?.let {
            Intent(Intent.ACTION_VIEW).setData(fileName.toUri()).let { intent ->
                it.navigateSafely(intent, Transition.Push)
            }
        }
    }
}
