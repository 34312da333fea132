/*
 * Shows the regulatory rows in a Compose-based activity. onCreate sets a ComposeView that wraps
 * RegulatoryScreen in ComposeScaffold and passes it the rows from getRegulatoryItems along with
 * the activity's back handler. getRegulatoryItems must run inside composition because every header
 * comes from stringResource.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.regulatory

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import com.dorvedor.mon.R.string as strings
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutapp.GroupedRowItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import theme.ComposeScaffold
import theme.GroupRowType
import theme.ImageData
import theme.ThemeColors

/** The About-app screen's regulatory information ([RegulatoryScreen]). */
class RegulatoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            // The method reference gives RegulatoryScreen the activity's own back handling.
            setContent { ComposeScaffold { RegulatoryScreen(getRegulatoryItems(), ::onHandleBackPress) } }
        })
        // Because toolbar is nullable, this does nothing when there is no toolbar; it runs after
        // setContentView has installed the Compose content.
        toolbar?.visibility = View.GONE
    }
}

/**
 * Builds seven rows in a fixed order, which is the order RegulatoryScreen receives them in.
 * Calling toImmutableList at the end makes the returned list read-only.
 */
@Composable
fun getRegulatoryItems(): ImmutableList<GroupedRowItem> = buildList {
    // This is the only row that sets a tint on its leading icon; the other icons are built without
    // one.
    add(
        GroupedRowItem(
            header = stringResource(strings.intended_use),
            primaryImageData = ImageData(null, drawableRes = R.drawable.ic_document, tint = ThemeColors.content.secondary),
        )
    )
    add(
        GroupedRowItem(
            header = stringResource(strings.product_labelling),
            groupRowType = GroupRowType.ActionRowType()
        )
    )
    // This row has both a leading and a trailing icon but keeps the default row type.
    add(
        GroupedRowItem(
            header = stringResource(strings.disclaimer_and_limitations),
            primaryImageData = ImageData(null, drawableRes = R.drawable.ic_clipboard),
            footerImageData = ImageData(null, drawableRes = R.drawable.ic_arrow_right),
        )
    )
    add(
        GroupedRowItem(
            header = stringResource(strings.cms_recording_privacy_header),
            primaryImageData = ImageData(null, drawableRes = R.drawable.ic_json),
        )
    )
    add(
        GroupedRowItem(
            header = stringResource(strings.quick_user_guide),
            footerImageData = ImageData(null, drawableRes = R.drawable.ic_onboarding_cms_short),
            groupRowType = GroupRowType.ActionRowType()
        )
    )
    add(
        GroupedRowItem(
            header = stringResource(strings.symbol_glossary),
            groupRowType = GroupRowType.ActionRowType()
        )
    )
    add(
        GroupedRowItem(
            header = stringResource(strings.cookie_policy),
            groupRowType = GroupRowType.ActionRowType()
        )
    )
}.toImmutableList()
