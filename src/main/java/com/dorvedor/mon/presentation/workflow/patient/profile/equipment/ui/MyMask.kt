/*
 * Renders the mask card: an image, manufacturer and model rows, and an update button. Every value
 * comes from the nullable mask, so a null mask or null fields give empty row values and no remote
 * image. The button forwards to onUpdateMask and is disabled when isEnabled is false. The layout
 * follows the machine card but centers its children horizontally and uses a smaller image.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppButton
import theme.ButtonVariant as ButtonStyle
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentData
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.MyEquipmentRow
import theme.AppImage
import theme.ImageModel
import theme.RemoteImage
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.DefaultEquipmentVariant

private val MaskImageSize = 90.dp

@Composable
fun MyMask(mask: MyEquipmentData.Mask?, onUpdateMask: () -> Unit, isEnabled: Boolean, modifier: Modifier = Modifier) {
    // As in the machine card, the caller's modifier is applied after the background, so caller
    // padding falls inside the surface colour.
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.background(MaterialTheme.colorScheme.surface, RectangleShape).then(modifier)) {
        // A remote image is built only when both the mask and its URL are non-null. The
        // placeholder is the same for every mask.
        val remoteImage = mask?.imageUrl?.let { imageUrl -> RemoteImage(imageUrl, 2131231364) }
        AppImage(ImageModel(null, remoteImage), Modifier.padding(Dimens.imagePadding).size(MaskImageSize))
        // These literal test tags differ from the machine card's tags, so tests can tell the two
        // cards' rows apart on one screen.
        MyEquipmentRow(stringResource(2131952984), mask?.manufacturerName ?: "", testTag = "MyEquipmentMaskMadeBy")
        MyEquipmentRow(stringResource(2131952985), mask?.localizedName ?: "", testTag = "MyEquipmentMaskModel")
        AppButton(stringResource(2131952990), onUpdateMask, Modifier.fillMaxWidth(), ButtonStyle.BASE, enabled = isEnabled)
    }
}

/**
 * Previews the card with a null mask, giving empty rows and no remote image, under the given or
 * default variant.
 */
@Composable
private fun PreviewMyMask(variant: EquipmentVariant?) {
    AppTheme(variant ?: DefaultEquipmentVariant) {
        MyMask(mask = null, onUpdateMask = {}, isEnabled = true)
    }
}
