/*
 * Renders the first step of the mask wizard: a mask photo, a read-only brand field and a continue
 * button, with start-state image and title lambdas for use as lazy list items. Tapping the brand
 * field opens a SingleSelectionDialog built from MaskWizardStartData, whose string resource ids
 * are resolved to text inside composition. The chosen brand goes out through onBrandSelected and
 * returns only through maskWizardStartData. The only local state is whether the dialog is open.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import L0.m_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R
import designsystem.ThemeLocals
import designsystem.textStyleOf
import image.AsyncImage
import imagemodel.ImageSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import components.Brand
import components.BrandSelectionState
import components.Button2
import components.SingleSelectionDialog
import kotlinx.collections.immutable.toImmutableList
import textfield.TextFieldReadOnly
import theme.AppThemeWithAppBackGround
import theme.Dimens
import theme.EquipmentVariant
import toolbar.Toolbar

/**
 * Full-width mask photo at MaskWizardStartScreenImageSize height, with bottom padding before the
 * next item.
 */
val MaskWizardStartStateImageComposeScreen : @Composable LazyItemScope.() -> Unit = {
    AsyncImage(
        ImageSource(null, drawableRes = R.drawable.generic_mask_photo),
        modifier = Modifier
            .fillMaxWidth()
            .height(MaskWizardStartScreenImageSize.dp)
            .padding(bottom = Dimens.footerPadding),
        contentScale = m_2.a_2.d
    )
}

/**
 * Centered title for choosing the machine type, padded on both sides and below.
 */
val MaskWizardStartStateTitleComposeScreen : @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.MaskManufactureTypeChoiceScreen_CPAPMachineTypeLabel),
        style = textStyleOf(ThemeLocals.LocalAppTheme.current.titleTypography),
        modifier = Modifier.padding(start = Dimens.horizontalPadding, end = Dimens.horizontalPadding, bottom = Dimens.bottomPadding),
        textAlign = TextAlign.Center
    )
}

/**
 * onContinueButtonClicked defaults to a no-op, so callers such as the preview can omit it. A null
 * maskWizardStartData shows an empty brand and prevents the dialog from opening.
 */
@Composable
fun MaskWizardStartScreen(
    isLoading: Boolean,
    maskWizardStartData: MaskWizardStartData?,
    onBrandSelected: (Brand) -> Unit,
    onBackPressed: () -> Unit,
    onContinueButtonClicked: () -> Unit = {},
) {
    // HIDDEN until the brand field is tapped. Plain remember keeps it across recompositions only.
    var dialogState by remember { mutableStateOf(StartScreenDialogState.HIDDEN) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Toolbar(
                isLoading = isLoading,
                toolBarType = ToolbarType.SECONDARY,
                titleStringId = R.string.equipment_mask,
                navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onBack = onBackPressed
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.padding(innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        ) {
            item { MaskImage() }
            // Extra gap: the spacer's height plus spacedBy on each side separates the image from
            // the brand field.
            item { Spacer(modifier = Modifier.height(Dimens.itemSpacing)) }
            // The selected brand is stored as a string resource id and resolved here; a null data
            // or a null id shows an empty string.
            item {
                TextFieldReadOnly(
                    modifier = Modifier.padding(
                        horizontal = Dimens.horizontalPadding
                    ),
                    header = stringResource(R.string.mask_brand),
                    value = maskWizardStartData?.selectedBrandStringId?.let { brandStringId ->
                        stringResource(brandStringId)
                    } ?: "",
                    onTextFieldClick = {
                        dialogState = StartScreenDialogState.BRAND
                    }
                )
            }
            // Enabled whenever nothing is loading; unlike the other wizard screens, no selection
            // is checked here.
            item {
                Button2(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            start = Dimens.buttonHorizontalPadding,
                            end = Dimens.buttonHorizontalPadding,
                            bottom = Dimens.bottomPadding,
                        ),
                    text = stringResource(R.string.button_continue),
                    onClick = onContinueButtonClicked,
                    enabled = isLoading.not(),
                )
            }
        }
    }

    // Brand options are pairs of string resource id and index, and the map lambda runs in
    // composition, so each id is resolved with stringResource. For example, (mask_brand_default,
    // 0) and (mask_brand_other, 1) become (text, 0) and (text, 1), with one true showDivider flag
    // per option. A pick reports the brand then hides the dialog; cancel only hides it.
    if (dialogState == StartScreenDialogState.BRAND && maskWizardStartData != null) {
        SingleSelectionDialog(
            title = stringResource(R.string.mask_brand),
            state = BrandSelectionState(
                items = maskWizardStartData.brandOptions.map { pair ->
                    stringResource(pair.first) to pair.second
                }.toImmutableList(),
                showDivider = maskWizardStartData.brandOptions.map { true }.toImmutableList(),
                selectedIndex = maskWizardStartData.selectedBrandIndex,
            ),
            infoText = stringResource(R.string.mask_brand_info),
            onItemSelected = {
                onBrandSelected(it)
                dialogState = StartScreenDialogState.HIDDEN
            },
            cancelText = stringResource(R.string.cancel_button),
            onCancel = {
                dialogState = StartScreenDialogState.HIDDEN
            }
        )
    }
}

/**
 * Sample data with the default brand selected at index 0 and two options, using MON_SCREEN when no
 * variant is given.
 */
@Composable
private fun MaskWizardStartScreenPreview(
    variant: EquipmentVariant?,
) {
    AppThemeWithAppBackGround(
        variant = variant ?: EquipmentVariant.MON_SCREEN,
    ) {
        MaskWizardStartScreen(
            isLoading = false,
            maskWizardStartData = MaskWizardStartData(
                selectedBrandStringId = R.string.mask_brand_default,
                selectedBrandIndex = 0,
                brandOptions = listOf(
                    R.string.mask_brand_default to 0,
                    R.string.mask_brand_other to 1,
                ).toImmutableList()
            ),
            onBrandSelected = {},
            onBackPressed = {},
        )
    }
}

/**
 * Plain number, converted with .dp where the image is sized, so it means 350 dp.
 */
private val MaskWizardStartScreenImageSize: Float = 350f

/**
 * BRAND shows the brand picker; HIDDEN is the initial value.
 */
private enum class StartScreenDialogState { BRAND, HIDDEN }
