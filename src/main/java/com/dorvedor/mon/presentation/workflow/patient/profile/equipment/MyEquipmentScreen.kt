/*
 * Renders the patient's equipment screen: a primary toolbar with back navigation and a loading
 * indicator, over a scrolling list with a machine section and a mask section, each followed by a
 * separator. The screen keeps no state of its own. The caller supplies all data, the loading,
 * enabled and Bluetooth flags, and the callbacks, and must react to those callbacks. Two previews
 * render the screen in an enabled, connected state and a disabled, unpaired state for each
 * equipment variant.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.compose.ToolbarType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.ui.MyMachine
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.ui.MyMask
import icons.BackArrow
import kotlinx.datetime.LocalDate
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import toolbar.Toolbar
import variant.DefaultVariant

@Composable
fun MyEquipmentScreen(
    fgDevice: MyEquipmentData.FgDevice,
    mask: MyEquipmentData.Mask,
    isLoading: Boolean,
    isEnabled: Boolean,
    isBluetoothConnected: Boolean,
    showPairBluetoothButton: Boolean,
    onBackClick: () -> Unit,
    onPairBluetooth: () -> Unit,
    onUpdateMachine: () -> Unit,
    onUpdateMask: () -> Unit,
) {
    // System back and the toolbar arrow both call onBackClick, so the two back paths behave the
    // same.
    BackHandler(onBack = onBackClick)

    Surface(
        modifier = Modifier.fillMaxSize().semantics {
            hideFromAccessibility()
        },
    ) {
        // systemBarsPadding keeps the scaffold clear of the system bars. The paddingValues the
        // scaffold passes in are applied to the LazyColumn so the list starts below the toolbar.
        Scaffold(
            modifier = Modifier.fillMaxSize().systemBarsPadding(),
            containerColor = MaterialTheme.colorScheme.background,
            topBar = {
                Toolbar(
                    modifier = Modifier.fillMaxWidth(),
                    title = R.string.profile_menu_equipment,
                    onBackClick = onBackClick,
                    isLoading = isLoading,
                    navigationIcon = BackArrow,
                    type = ToolbarType.PRIMARY,
                )
            },
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
            ) {
                // The list holds four fixed items in this order: machine, separator, mask,
                // separator. Any new section has to be placed within this sequence.
                item {
                    // isEnabled and the Bluetooth flags go only to this section, together with
                    // onPairBluetooth and onUpdateMachine. The machine gets contentPadding on all
                    // sides.
                    MyMachine(
                        fgDevice = fgDevice,
                        isBluetoothConnected = isBluetoothConnected,
                        showPairBluetoothButton = showPairBluetoothButton,
                        onPairBluetooth = onPairBluetooth,
                        isEnabled = isEnabled,
                        onUpdateMachine = onUpdateMachine,
                        modifier = Modifier.padding(Dimens.contentPadding),
                    )
                }

                item {
                    DefaultSeparator()
                }

                // The mask section gets only horizontal contentPadding, unlike the machine section
                // above, and shares the same isEnabled flag.
                item {
                    MyMask(
                        mask = mask,
                        isEnabled = isEnabled,
                        onUpdateMask = onUpdateMask,
                        modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                    )
                }

                item {
                    DefaultSeparator()
                }
            }
        }
    }
}

/**
 * The preview renders once for each variant from EquipmentVariantPreviewParameter. A null variant
 * falls back to DefaultVariant.
 */
@Preview
@Composable
private fun PreviewMyEquipmentScreen(
    @PreviewParameter(EquipmentVariantPreviewParameter::class) variant: EquipmentVariant?,
) {
    AppTheme(variant = variant ?: DefaultVariant) {
        MyEquipmentScreen(
            fgDevice = MyEquipmentData.FgDevice(
                model = "AirCurve 10 VAuto",
                serialNumber = "22255109940",
                nextMachineInspection = LocalDate(2023, 5, 30),
            ),
            mask = MyEquipmentData.Mask(
                type = MaskType.WHOLE_FACE,
                subType = "AirFit F30i",
                manufacturer = "Example Devices",
                size = "Medium",
            ),
            isLoading = false,
            isEnabled = true,
            isBluetoothConnected = true,
            showPairBluetoothButton = false,
            onBackClick = {},
            onPairBluetooth = {},
            onUpdateMachine = {},
            onUpdateMask = {},
        )
    }
}

/**
 * Uses the same sample data as the first preview with every flag inverted: disabled, Bluetooth not
 * connected and the pair button shown. It previews the state in which MyMachine offers pairing.
 */
@Preview
@Composable
private fun PreviewMyEquipmentScreenDisabled(
    @PreviewParameter(EquipmentVariantPreviewParameter::class) variant: EquipmentVariant?,
) {
    AppTheme(variant = variant ?: DefaultVariant) {
        MyEquipmentScreen(
            fgDevice = MyEquipmentData.FgDevice(
                model = "AirCurve 10 VAuto",
                serialNumber = "22255109940",
                nextMachineInspection = LocalDate(2023, 5, 30),
            ),
            mask = MyEquipmentData.Mask(
                type = MaskType.WHOLE_FACE,
                subType = "AirFit F30i",
                manufacturer = "Example Devices",
                size = "Medium",
            ),
            isLoading = false,
            isEnabled = false,
            isBluetoothConnected = false,
            showPairBluetoothButton = true,
            onBackClick = {},
            onPairBluetooth = {},
            onUpdateMachine = {},
            onUpdateMask = {},
        )
    }
}
