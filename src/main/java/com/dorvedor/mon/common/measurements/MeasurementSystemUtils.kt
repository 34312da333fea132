/*
 * Chooses metric or imperial from the device locale's country each time an input is built. It
 * converts the stored centimetres or kilograms into the text fields of the chosen system.
 */
package com.dorvedor.mon.common.measurements

import com.dorvedor.mon.common.measurements.height.HeightInput
import com.dorvedor.mon.common.measurements.height.HeightValidator
import com.dorvedor.mon.common.measurements.weight.WeightInput
import com.dorvedor.mon.common.measurements.weight.WeightValidator
import java.util.Locale
import kotlin.math.roundToInt

/** Builds the height and weight inputs, in the unit system of the patient's region. */
interface MeasurementSystemUtils {
    fun createHeightInput(heightInCm: Double?): HeightInput

    fun createWeightInput(weightInKg: Double?): WeightInput
}

/** Imperial units in the regions that use them (the device's locale), metric elsewhere. */
object MeasurementSystemUtilsImpl : MeasurementSystemUtils {
    private val imperialCountries = setOf("US", "LR", "MM")

    /**
     * Read on every call, so a locale change takes effect with the next input built.
     */
    private val isImperial get() = Locale.getDefault().country in imperialCountries

    override fun createHeightInput(heightInCm: Double?): HeightInput {
        if (!isImperial) return HeightInput.Metric(heightInCm?.let { text(it) }.orEmpty())
        // Height goes to whole inches and then splits into feet and inches: 180 cm is 70.87 in,
        // rounded to 71, which gives "5" and "11".
        val inches = heightInCm?.let { (it / HeightValidator.CM_PER_INCH).roundToInt() }
        return HeightInput.Imperial(inches?.let { "${it / 12}" }.orEmpty(), inches?.let { "${it % 12}" }.orEmpty())
    }

    override fun createWeightInput(weightInKg: Double?): WeightInput =
        if (isImperial) WeightInput.Imperial(weightInKg?.let { text(it / WeightValidator.KG_PER_POUND) }.orEmpty())
        else WeightInput.Metric(weightInKg?.let { text(it) }.orEmpty())

    /** A whole number without decimals, else one decimal. */
    private fun text(value: Double): String =
        if (value % 1.0 == 0.0) value.toInt().toString() else String.format(Locale.ROOT, "%.1f", value)
}
