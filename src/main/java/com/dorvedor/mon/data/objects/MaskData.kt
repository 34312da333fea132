/*
 * Models the mask catalogue as Gson reads it from JSON, nesting manufacturers, families and
 * models. The enum lookups turn raw number and text codes into known constants and give null for
 * anything else.
 */
package com.dorvedor.mon.data.objects

import com.google.gson.Gson

/**
 * The mask catalogue of the mask wizard (the back end's mask assets): the manufacturers, their mask
 * families and each family's models, with the cushions, sizes and frames a model comes in.
 */
class MaskData(val manufacturers: Array<Manufacturer>?) {

    class Manufacturer(
        val manufacturerId: Int,
        val manufacturerName: String,
        val maskFamilies: List<Family>?,
    ) {
        /**
         * Looked up on each read: manufacturerId 1 gives DORVEDOR, and any other id gives null.
         */
        val manufacturerType: ManufacturerType?
            get() = ManufacturerType.entries.firstOrNull { it.value == manufacturerId }

        enum class ManufacturerType(val value: Int) { DORVEDOR(1) }

        class Family(
            val maskFamilyName: String,
            val localizedMaskFamilyName: String,
            val maskFamilyVideoPath: String?,
            val cushionTypeVideopath: String?,
            val models: List<Model>,
        ) {
            class Model(
                val modelName: String,
                val maskCode: String,
                val cushionType: String?,
                val cushionSizes: List<CushionSize>?,
                val frameSizes: List<String>?,
                val maskSetupExtras: List<String>?,
                val hasQuestions: Boolean,
                val containsMagnets: Boolean,
                val imagePath: String?,
            ) {
                enum class CushionType(val value: String) {
                    AIRFIT("airFit"), AIRTOUCH("airTouch");

                    companion object {
                        /**
                         * Exact, case-sensitive match: "airFit" gives AIRFIT, while "AirFit" gives
                         * null.
                         */
                        fun fromValue(value: String): CushionType? = entries.firstOrNull { it.value == value }
                    }
                }

                class CushionSize(val sizeName: String)
            }
        }
    }

    /**
     * Gson does not check Kotlin nullability, so fields declared non-null may still be null when
     * the JSON leaves them out; empty text gives null, and so the exception.
     */
    companion object {
        /** Reads the catalogue from its JSON; throws when the text is no catalogue. */
        fun fromJsonOrException(json: String): MaskData =
            Gson().fromJson(json, MaskData::class.java) ?: throw IllegalArgumentException("No mask data")
    }
}
