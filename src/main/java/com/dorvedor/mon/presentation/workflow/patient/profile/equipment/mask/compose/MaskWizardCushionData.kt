/*
 * Immutable state for the cushion step: a Uri, an optional MaskData cushion type, and two drawable
 * resource ids.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import android.net.Uri
import androidx.annotation.DrawableRes
import com.dorvedor.mon.data.objects.MaskData

data class MaskWizardCushionData(
    val uri: Uri,
    val selectedCushion: MaskData.Manufacturer.Family.Model.CushionType?,
    @DrawableRes val airFitImage: Int,
    @DrawableRes val airTouchImage: Int
)
