/*
 * Immutable state holding a Uri, an optional mask model name, an index, and immutable string-int
 * option pairs.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.compose

import android.net.Uri
import kotlinx.collections.immutable.ImmutableList

data class MaskWizardDorvedorData(
    val uri: Uri,
    val maskModelName: String?,
    val maskModelIndex: Int,
    val maskModelOptions: ImmutableList<Pair<String, Int>>
)
