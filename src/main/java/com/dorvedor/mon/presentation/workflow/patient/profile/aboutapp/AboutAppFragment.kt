package com.dorvedor.mon.presentation.workflow.patient.profile.aboutapp

import actions.GroupedRowAction.RowAction
import config.SHOW_IMPRESSUM
import databinding.AboutAppBinding
import design.RMONTheme
import icons.RowIcon
import navigation.navigateSafely
import theme.ApplyTheme
import theme.Theme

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
import com.dorvedor.mon.presentation.ui.base.safeContext
import com.dorvedor.mon.presentation.workflow.patient.jsonadapter.JsonAdapterActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.regulatory.RegulatoryActivity
import com.dorvedor.mon.utils.Transition

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class AboutAppFragment : Fragment() {
    private val bindingDelegate = ViewBindingDelegate<AboutAppBinding>()
    /**
     * This reads through to the delegate, so it is null whenever the delegate holds no binding.
     */
    val binding: AboutAppBinding? get() = bindingDelegate.binding

    // Uses the activity's view model store when there is one, else the fragment's own
    private val loggedInViewModel: BaseViewModel by ViewModelLazy(
        BaseViewModel::class,
        storeProducer = { activity?.viewModelStore ?: viewModelStore },
        factoryProducer = { BaseViewModel.factory },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    companion object {
        fun newInstance() = AboutAppFragment()
    }

    /**
     * This returns the same binding it was given, after the delegate binds it to the lifecycle
     * owner.
     */
    fun initBinding(binding: AboutAppBinding, lifecycleOwner: LifecycleOwner, className: String?): AboutAppBinding {
        bindingDelegate.bind(binding, lifecycleOwner, className)
        return binding
    }

    fun requireBinding(block: ((AboutAppBinding) -> Unit)?): AboutAppBinding =
        bindingDelegate.requireBinding(block)

    /**
     * Unlike the other overload, this returns the View that the delegate produces, with onBound
     * passed through.
     */
    fun initBinding(
        binding: AboutAppBinding,
        lifecycleOwner: LifecycleOwner,
        className: String?,
        onBound: ((AboutAppBinding) -> Unit)?
    ): View = bindingDelegate.initBinding(binding, lifecycleOwner, className, onBound)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When there is no context, a null view is returned and the fragment shows nothing.
        return safeContext()?.let {
            ComposeView(it).also { view ->
                view.setContent {
                    RMONTheme {
                        ApplyTheme(Theme.BLUE)
                        Surface(modifier = Modifier.fillMaxSize()) {
                            // Back is passed on to the hosting activity and does nothing once the
                            // fragment is detached.
                            AboutAppScreen(
                                listItems = getAboutAppScreenListItems(),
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

    @Composable
    fun getAboutAppScreenListItems(): ImmutableList<GroupedRowItem> {
        val listItems = mutableListOf<GroupedRowItem>()

        listItems.add(
            GroupedRowItem(
                title = stringResource(id = R.string.watchSectionTitle),
                showChevronIcon = true,
                rowIcon = RowIcon(iconRes = R.drawable.watch)
            )
        )
        listItems.addAll(
            listOf(
                GroupedRowItem(
                    title = stringResource(id = R.string.policyTerms),
                    rowAction = RowAction { openHtmlAndAddRMONAnalyticsEvent(PolicyType.TERMS_OF_USE.fileName, AnalyticsEvent.ABOUT_APP_TERMS_OF_USE) }
                ),
                GroupedRowItem(
                    title = stringResource(id = R.string.privacyPolicy),
                    rowAction = RowAction { openHtmlAndAddRMONAnalyticsEvent(PolicyType.PRIVACY_POLICY.fileName, AnalyticsEvent.ABOUT_APP_PRIVACY_POLICY) }
                ),
                GroupedRowItem(
                    title = stringResource(id = R.string.policyHealth),
                    rowAction = RowAction { openHtmlAndAddRMONAnalyticsEvent(PolicyType.CONSUMER_HEALTH_DATA.fileName, AnalyticsEvent.ABOUT_APP_CONSUMER_HEALTH_DATA_POLICY) }
                )
            )
        )

        // Impressum entry, shown only when enabled in the build configuration
        if (SHOW_IMPRESSUM) {
            listItems.add(
                GroupedRowItem(
                    title = stringResource(id = R.string.impressumTitle),
                    rowAction = RowAction {
                        // Nothing is launched while safeContext() returns null.
                        if (safeContext() != null) {
                            val intent = Intent(activity, JsonAdapterActivity::class.java)
                            // The extra keys are written out in full, so they must stay in step
                            // with the names JsonAdapterActivity reads.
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

        listItems.add(GroupedRowItem(stringResource(id = R.string.regulatoryInfoTitle),
            rowAction = RowAction {
                // Because of the safe call, the launch happens only while an activity is attached.
                val intent = Intent(activity, RegulatoryActivity::class.java)
                activity?.navigateSafely(intent, Transition.Push)
            }))

        GroupedRowItem(
            title = stringResource(id = R.string.versionNumber),
            value = RMONApplication.getVersionNumberToDisplay(),
            showChevronIcon = true
        ).let { listItems.add(it) }

        GroupedRowItem(
            title = stringResource(id = R.string.lastUpdatedDate),
            value = "2026-05-13",
            showChevronIcon = true
        ).let { listItems.add(it) }

        GroupedRowItem(
            title = stringResource(id = R.string.serialNumber),
            value = "22250",
            showChevronIcon = true,
            rowIcon = RowIcon(iconRes = R.drawable.ic_sn_icon)
        ).let { listItems.add(it) }

        GroupedRowItem(
            title = stringResource(id = R.string.serialNumber),
            value = UDI().toString(),
            showChevronIcon = true,
            rowIcon = RowIcon(iconRes = R.drawable.ic_udi_icon)
        ).let { listItems.add(it) }

        listItems.add(
            GroupedRowItem(
                title = stringResource(id = R.string.serialNumber),
                value = stringResource(id = R.string.serialNumber),
                showChevronIcon = true,
                rowIcon = RowIcon(iconRes = R.drawable.ic_rx)
            )
        )

        // The list is handed to Compose as an ImmutableList so the parameter can be treated as
        // stable.
        return listItems.toImmutableList()
    }

    private fun openHtmlAndAddRMONAnalyticsEvent(fileName : String, analyticsEvent: AnalyticsEvent){
        // The event is logged before the activity check, so it is recorded even when nothing opens
        // because the fragment is detached.
        loggedInViewModel.logEvent(analyticsEvent, analyticsEvent.getDefaultParams())
        activity?.let {
            // The file name is parsed as a URI and opened with ACTION_VIEW, so it must be a URI
            // that some installed app can view.
            Intent(Intent.ACTION_VIEW).setData(fileName.toUri()).let { intent ->
                it.navigateSafely(intent, Transition.Push)
            }
        }
    }
}
