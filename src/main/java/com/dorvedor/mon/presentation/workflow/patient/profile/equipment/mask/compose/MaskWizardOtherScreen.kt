/*
 * Renders the generic-manufacturer step of the mask wizard: a manufacturer field, a mask model
 * field that appears only once a manufacturer is set, and a continue button pinned in the
 * Scaffold's bottom bar. Tapping a field sets a remembered dialog state, and the matching
 * BrandSelectionDialog lists the options from MaskWizardOtherData with all entries enabled. Picks
 * go out through onManufacturerSelected or onModelSelected and come back only via data. That data
 * decides what each field shows, whether the model field exists and whether continue is enabled. A
 * start-state title lambda is also provided for use in a lazy list item.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import designsystem.Dimens
import designsystem.ThemeLocals
import designsystem.textStyleOf
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import components.BrandSelectionDialog
import components.BrandSelectionState
import components.Button2
import components.SelectionOption
import fields.LabeledField
import kotlinx.collections.immutable.toImmutableList
import theme.AppTheme
import theme.EquipmentVariant
import toolbar.AppToolbar
import variants.DefaultEquipmentVariant

/**
 * Title for the generic device model choice, with bottom padding separating it from the next list
 * item.
 */
val MaskWizardOtherStartStateComposeScreen : @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.Dorvedor_Equipment_ChooseGenericDeviceModel_TitleLabel),
        style = textStyleOf(ThemeLocals.LocalAppTheme.current.titleTypography),
        modifier = Modifier.padding(bottom = Dimens.footerPadding)
    )
}

/**
 * Holds only which dialog is open; names, indexes and option lists all come from data. A null data
 * therefore shows empty fields, keeps continue disabled and blocks both dialogs.
 */
@Composable
fun MaskWizardOtherScreen(
    isLoading: Boolean,
    data: MaskWizardOtherData?,
    onBackPressed: () -> Unit,
    onManufacturerSelected: (SelectionOption) -> Unit,
    onModelSelected: (SelectionOption) -> Unit,
    onContinueButtonClicked: () -> Unit,
) {
    // Kept as a MutableState object rather than a delegated var so the same instance can key the
    // remember calls below. Because it never changes identity, those click lambdas are created
    // once.
    val dialogState = remember { mutableStateOf(OtherScreenDialogState.HIDDEN) }
    Scaffold(
        topBar = {
            AppToolbar(
                screenTitle = R.string.equipment_mask,
                isLoading = isLoading,
                type = ToolbarType.SECONDARY,
                startIcon = AppTheme.Icons.BackIcon,
                onStartButtonClick = onBackPressed)
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.Colors.background)
            ) {
                // After data?.manufacturerName != null succeeds, Kotlin smart-casts data to
                // non-null, which is why data.maskModelName needs no safe call. Continue requires
                // no loading plus both a manufacturer and a model name.
                val buttonEnabled = !isLoading && data?.manufacturerName != null && data.maskModelName != null
                // Placing the button in bottomBar keeps it fixed below the list rather than
                // scrolling with it, and the Scaffold's innerPadding then accounts for its height.
                Button2(
                    text = stringResource(id = R.string.generic_button_continue),
                    onClick = onContinueButtonClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            start = AppTheme.Dimens.buttonPadding,
                            end = AppTheme.Dimens.buttonPadding,
                            bottom = AppTheme.Dimens.buttonPadding
                        ),
                    enabled = buttonEnabled,
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
        containerColor = AppTheme.Colors.background
    ) { innerPadding ->
        val listContent: LazyListScope.() -> Unit = { ->
            item {
                // Leading spacer item: because spacedBy also adds itemSpacing after it, the first
                // field sits two itemSpacing heights below the list's top padding.
                Spacer(modifier = Modifier.height(AppTheme.Dimens.itemSpacing))
            }
            item {
                // Shows an empty string until a manufacturer is named; tapping opens the BRAND
                // dialog.
                LabeledField(
                    title = stringResource(R.string.equipment_manufacturer),
                    content = data?.manufacturerName ?: "",
                    modifier = Modifier.padding(horizontal = AppTheme.Dimens.itemSpacing),
                    onClick = remember(dialogState) { { dialogState.value = OtherScreenDialogState.BRAND } }
                )
            }
            // The model field is only offered once a manufacturer is chosen
            if(data?.manufacturerName != null) {
                // Within this branch data is smart-cast to non-null, so the model field reads
                // maskModelName directly and shows an empty string until a model is named. Tapping
                // opens the MODEL dialog.
                item {
                    LabeledField(
                        title = stringResource(R.string.equipment_mask_model),
                        content = data.maskModelName ?: "",
                        modifier = Modifier.padding(horizontal = AppTheme.Dimens.itemSpacing),
                        onClick = remember(dialogState) { { dialogState.value = OtherScreenDialogState.MODEL } }
                    )
                }
            }
        }
        // innerPadding is applied as content padding so items can scroll under the bars while
        // starting and ending clear of them. consumeWindowInsets stops descendants from adding
        // those insets again, and verticalPadding adds extra space above and below.
        LazyColumn(
            contentPadding = innerPadding,
            verticalArrangement = Arrangement.spacedBy(AppTheme.Dimens.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .consumeWindowInsets(innerPadding)
                .padding(vertical = AppTheme.Dimens.verticalPadding),
            content = listContent
        )
    }
    // Shown only while BRAND is set and data exists. Each manufacturer is enabled and
    // manufacturerIndex marks the current pick. Selecting reports the option before hiding the
    // dialog, while cancel only hides it.
    if (dialogState.value == OtherScreenDialogState.BRAND && data != null) {
        BrandSelectionDialog(
            title = stringResource(R.string.equipment_manufacturer),
            brandSelectionState = BrandSelectionState(
                brands = data.manufacturerOptions,
                enabledBrands = data.manufacturerOptions.map { true }.toImmutableList(),
                selectedBrandIndex = data.manufacturerIndex,
            ),
            selectTitle = stringResource(R.string.generic_button_select),
            onSelect = remember(onManufacturerSelected, dialogState) { { it: SelectionOption -> onManufacturerSelected(it); dialogState.value = OtherScreenDialogState.HIDDEN } },
            cancelTitle = stringResource(R.string.generic_cancel),
            onCancel = remember(dialogState) { { dialogState.value = OtherScreenDialogState.HIDDEN } })
    }

    // Same pattern for models: all entries are enabled, maskModelIndex is preselected, and a pick
    // calls onModelSelected then returns to HIDDEN. It can only open once the model field exists,
    // that is, once a manufacturer is named.
    if (dialogState.value == OtherScreenDialogState.MODEL && data != null) {
        BrandSelectionDialog(
            title = stringResource(R.string.equipment_mask_model),
            brandSelectionState = BrandSelectionState(
                brands = data.maskModelOptions,
                enabledBrands = data.maskModelOptions.map { true }.toImmutableList(),
                selectedBrandIndex = data.maskModelIndex,
            ),
            selectTitle = stringResource(R.string.generic_button_select),
            onSelect = remember(onModelSelected, dialogState) { { it: SelectionOption -> onModelSelected(it);dialogState.value = OtherScreenDialogState.HIDDEN } },
            cancelTitle = stringResource(R.string.generic_cancel),
            onCancel = remember(dialogState) { { dialogState.value = OtherScreenDialogState.HIDDEN } })
    }
}

/**
 * Sample data with both a manufacturer and a model chosen, so the model field is visible and
 * continue is enabled.
 */
@Composable
private fun MaskWizardOtherScreenPreview(
    theme: EquipmentVariant?
) {
    // Options pair a label with its index, so manufacturerIndex = 0 points at the first entry.
    val manufacturerOptions = arrayOf(
        Pair("Northwind Medical", 0),
        Pair("Philips", 1),
        Pair("Fisher & Paykel", 2)
    ).toList().toImmutableList()
    val modelOptions = arrayOf(
        Pair("AirFit P30i", 0),
        Pair("AirFit N30i", 1),
        Pair("AirFit F20", 2)
    ).toList().toImmutableList()
    // A null theme falls back to DefaultEquipmentVariant.
    AppTheme(equipmentVariant = theme ?: DefaultEquipmentVariant) {
        MaskWizardOtherScreen(
            isLoading = false,
            data = MaskWizardOtherData(
                manufacturerName = "Northwind Medical",
                manufacturerIndex = 0,
                manufacturerOptions = manufacturerOptions,
                maskModelName = "AirFit P30i",
                maskModelIndex = 0,
                maskModelOptions = modelOptions
            ),
            onBackPressed = {},
            onManufacturerSelected = {},
            onModelSelected = {},
            onContinueButtonClicked = {}
        )
    }
}

/**
 * Which picker dialog (brand or model) the Other screen shows, or none.
 */
private enum class OtherScreenDialogState {
    BRAND,
    MODEL,
    /**
     * Initial value of dialogState, meaning no picker is open.
     */
    HIDDEN
}
