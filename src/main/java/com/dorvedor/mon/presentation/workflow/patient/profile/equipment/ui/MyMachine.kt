/*
 * Renders the machine card for the patient's equipment: a centered device image that can carry a
 * Bluetooth badge, four label/value rows, and one or two action buttons. All displayed data comes
 * from the nullable device. When it is null there is no remote image, the made-by value still
 * shows, the name and serial rows are empty, and the last-report row shows a fallback string.
 * Clicks go straight to the caller's callbacks, and both buttons share the single isEnabled flag.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppButton
import theme.ButtonVariant as ButtonStyle
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentRow
import theme.AppImage
import theme.ImageModel
import theme.RemoteImage
import com.dorvedor.appsync.schema.type.DeviceSeries
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.DefaultEquipmentVariant

/**
 * Public so UI tests can locate the device image node by this tag.
 */
const val MyMachineDeviceImageTestTag = "MyMachineDeviceImageTestTag"

private val MachineImageSize = 115.dp

@Composable
fun MyMachine(device: MyEquipmentData.FgDevice?, isBluetoothConnected: Boolean, showPairBluetoothButton: Boolean, onPairBluetooth: () -> Unit, isEnabled: Boolean, onUpdateMachine: () -> Unit, modifier: Modifier = Modifier) {
    // The background comes before the caller's modifier, so any padding the caller passes insets
    // the content inside the surface colour rather than around it.
    Column(modifier = Modifier.background(MaterialTheme.colorScheme.surface, RectangleShape).then(modifier)) {
        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxWidth().padding(Dimens.imagePadding).size(MachineImageSize)) {
            // This is null when either the device or its image URL is null, and AppImage then gets
            // no remote source. The placeholder is chosen by series: air11 gets one drawable and
            // every other series gets the other.
            val remoteImage = device?.getDeviceImageUrl()?.let { imageUrl ->
                // Series-specific placeholder while the remote image loads
                RemoteImage(imageUrl, if (device.deviceSeries == DeviceSeries.air11) 2131231426 else 2131231425)
            }
            AppImage(ImageModel(null, remoteImage), Modifier.testTag(MyMachineDeviceImageTestTag))
            // Bluetooth badge in the top end corner of the device image
            if (isBluetoothConnected) {
                AppImage(ImageModel(null, drawableRes = 2131231224), Modifier.align(Alignment.TopEnd).padding(end = Dimens.iconPadding))
            }
        }
        MyEquipmentRow(stringResource(2131952984), stringResource(2131952527), testTag = "MyEquipmentMadeBy")
        MyEquipmentRow(stringResource(2131952985), device?.localizedName ?: "", testTag = "MyEquipmentModel")
        // Unlike the first two rows, the serial and last-report rows use their localized label as
        // the test tag, so the tag text depends on the device locale.
        MyEquipmentRow(stringResource(2131952987), device?.serial ?: "", testTag = stringResource(2131952987))
        // Falls back to the fixed string both when the device is null and when the relative time
        // itself comes back null.
        MyEquipmentRow(stringResource(2131952983), device?.getRelativeLastSleepReportTime() ?: stringResource(2131954416), testTag = stringResource(2131952983))
        // Only the pair button is optional, but isEnabled disables it together with the update
        // button.
        if (showPairBluetoothButton) {
            AppButton(stringResource(2131952986), onPairBluetooth, Modifier.fillMaxWidth(), ButtonStyle.BASE, enabled = isEnabled)
        }
        AppButton(stringResource(2131952988), onUpdateMachine, Modifier.fillMaxWidth(), ButtonStyle.BASE, enabled = isEnabled)
    }
}

/**
 * The preview uses a null device with Bluetooth on, so it shows the badge over an image with no
 * remote source and rows with fallback values. A null variant falls back to the default theme
 * variant.
 */
@Composable
private fun PreviewMyMachine(variant: EquipmentVariant?) {
    AppTheme(variant ?: DefaultEquipmentVariant) {
        MyMachine(device = null, isBluetoothConnected = true, showPairBluetoothButton = true, onPairBluetooth = {}, isEnabled = true, onUpdateMachine = {})
    }
}
