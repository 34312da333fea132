/*
 * Holds the mutable state of a step-by-step mask choice. Choosing a family resets every later
 * step. The derived checks tell which steps the chosen model needs and whether the choice is done.
 */
package com.dorvedor.mon.data.model

import androidx.annotation.DrawableRes
import com.dorvedor.mon.R
import com.dorvedor.mon.data.objects.MaskData

/** What the patient has chosen so far in the mask wizard: the brand, family, model, cushion, size and frame. */
class MaskSelectionData(
    var manufacturer: MaskData.Manufacturer? = null,
    var maskFamily: MaskData.Manufacturer.Family? = null,
    var maskModel: MaskData.Manufacturer.Family.Model? = null,
    var cushionType: MaskData.Manufacturer.Family.Model.CushionType? = null,
    var cushionSize: MaskData.Manufacturer.Family.Model.CushionSize? = null,
    var frameSize: String? = null,
) {
    /**
     * These flags all read false while no model is chosen.
     */
    val hasQuestions: Boolean get() = maskModel?.hasQuestions == true

    val containsMagnets: Boolean get() = maskModel?.containsMagnets == true

    val maskImageUrl: String? get() = maskModel?.imagePath

    @get:DrawableRes
    val placeholderMaskImageId: Int get() = R.drawable.mask_placeholder

    /** The family's models come in more than one cushion type. */
    fun hasCushionTypes(): Boolean = (maskFamily?.models?.mapNotNull { it.cushionType }?.distinct()?.size ?: 0) > 1

    /**
     * A null model and an empty list both mean there is no size step.
     */
    fun hasCushionSizes(): Boolean = !maskModel?.cushionSizes.isNullOrEmpty()

    /**
     * The frame step is needed only when the model lists frame sizes.
     */
    fun hasFrameSizes(): Boolean = !maskModel?.frameSizes.isNullOrEmpty()

    /** A brand and model are chosen, and a size and frame where the model comes in several. */
    fun isComplete(): Boolean = manufacturer != null && maskModel != null &&
        (!hasCushionSizes() || cushionSize != null) && (!hasFrameSizes() || frameSize != null)

    /** Chooses the family of [localizedFamilyName] of the chosen brand, and its first model; what was chosen after it is dropped. */
    fun selectFamilyFromManufacturer(localizedFamilyName: String) {
        // With no brand, or no family of exactly that localized name, both family and model become
        // null.
        maskFamily = manufacturer?.maskFamilies?.firstOrNull { it.localizedMaskFamilyName == localizedFamilyName }
        // The first model stands in until a cushion type picks another.
        maskModel = maskFamily?.models?.firstOrNull()
        cushionType = null
        cushionSize = null
        frameSize = null
    }

    /** Chooses the family's model of [cushionType]. */
    fun selectMaskModelByCushionType(cushionType: MaskData.Manufacturer.Family.Model.CushionType) {
        // Matches each model's cushion type against the given type's value. With no match, the
        // model stays as it was.
        maskFamily?.models?.firstOrNull { it.cushionType == cushionType.value }?.let { maskModel = it }
    }
}
