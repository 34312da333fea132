/*
 * Models a patient's equipment for the profile screens: therapy devices and masks, each with
 * replaceable components and optional replacement schedules, plus notifications and resupply
 * timing. Screens read the newest device and mask as the last list entries. A device formats its
 * last sleep-report date into display text, with a fallback string when no report exists.
 * Top-level functions choose a placeholder drawable from the device, the mask cushion type or the
 * component type, and the component lookups also come in plain-function form.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment

import com.dorvedor.mon.R
import com.dorvedor.mon.data.model.dashboard.Notification
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.appsync.schema.type.DeviceFamily
import com.dorvedor.appsync.schema.type.DeviceSeries
import com.dorvedor.appsync.schema.type.DeviceSubtype as TherapyType
import com.dorvedor.mon.utils.DateTimeZones
import com.dorvedor.mon.utils.EpochConstants
import com.dorvedor.serializable.JsonSerializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.text.DateFormat
import java.time.LocalDate
import java.util.Date
import androidx.annotation.DrawableRes

/**
 * Every list defaults to empty and resupplyInfo to null, so an instance built with no arguments is
 * valid and reports no device and no mask.
 */
class MyEquipmentData(
    val fgDevices: List<FgDevice> = emptyList(),
    val masks: List<Mask> = emptyList(),
    val notifications: List<Notification> = emptyList(),
    val resupplyInfo: ResupplyInfo? = null,
) : JsonSerializable {

    /**
     * "Last" means the final position in fgDevices, not a date comparison; an empty list gives
     * null.
     */
    fun getLastDevice(): FgDevice? = fgDevices.lastOrNull()

    fun getLastMask(): Mask? = masks.lastOrNull()

    /** [getLastDevice] and [getLastMask] as the screens read them. */
    val lastDevice: FgDevice? @JvmName("lastDevice") get() = getLastDevice()
    val lastMask: Mask? @JvmName("lastMask") get() = getLastMask()

    // Device
    data class FgDevice(
        val serial: String,
        val deviceSeries: DeviceSeries?,
        val deviceFamily: DeviceFamily?,
        val localizedName: String = "",
        val fgSubtype: TherapyType? = null,
        private val imageUrl: String = "",
        private val lastSleepDataReportDate: Date? = null,
        val fgDeviceComponents: List<FgDeviceComponent>,
    ) : JsonSerializable {

        fun getDeviceImageUrl(): String = imageUrl

        /** [getDeviceImageUrl] and [getRelativeLastSleepReportTime] as the screens read them. */
        val deviceImageUrl: String @JvmName("deviceImageUrl") get() = getDeviceImageUrl()
        // As with lastMask, the @JvmName keeps this getter from clashing with the
        // getRelativeLastSleepReportTime() function.
        val relativeLastSleepReportTime: String @JvmName("relativeLastSleepReportTime") get() = getRelativeLastSleepReportTime()

        // Three outcomes: a null date gives the not-available string; a date at the epoch instant
        // gives the same string; any other date is formatted as an absolute medium date with a
        // short time, in the JVM's default locale and zone.
        fun getRelativeLastSleepReportTime(): String {
            return lastSleepDataReportDate?.let { date ->
                val dateTime = DateTime(date, DateTimeZones.Default.zone()).withZone(DateTimeZone.UTC)

                // An epoch timestamp means no report has been received yet
                if (dateTime.isEqual(EpochConstants.EPOCH)) {
                    RMONApplication.getString(R.string.home_profile_device_not_available)
                } else {
                    // format receives the epoch milliseconds as a Long, which DateFormat accepts
                    // as a Number.
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date.time)
                }
            } ?: RMONApplication.getString(R.string.home_profile_device_not_available)
        }

        // replacementInfo is null when the component has no replacement schedule.
        data class FgDeviceComponent(
            val componentType: ComponentType,
            val imageUrl: String,
            val localizedName: String,
            val replacementInfo: ReplacementInfo?,
        ) : JsonSerializable {
            enum class ComponentType {
                HUMIDIFIER_TUB,
                FILTER,
                TUBE,
                UNKNOWN
            }
        }
    }

    data class Mask(
        val manufacturer: Manufacturer,
        val manufacturerName: String,
        val code: String,
        val localizedName: String,
        val imageUrl: String,
        val cushionType: CushionType,
        val maskComponents: List<MaskComponent>,
    ) : JsonSerializable {

        fun getMaskImageUrl(): String = imageUrl

        /** [getMaskImageUrl] as the screens read it. */
        val maskImageUrl: String @JvmName("maskImageUrl") get() = getMaskImageUrl()

        data class MaskComponent(
            val componentType: ComponentType,
            val imageUrl: String,
            val localizedName: String,
            val replacementInfo: ReplacementInfo?,
        ) : JsonSerializable {
            enum class ComponentType {
                CUSHION,
                FRAME,
                HEADGEAR,
                UNKNOWN
            }
        }

        enum class Manufacturer {
            DORVEDOR,
            LOEWENSTEIN,
            PHILIPS_RESPIRONICS,
            FISHER_PAYKEL,
            BMC,
            REACT_HEALTH,
            SEFAM,
            AIR_LIQUIDE,
            OTHER,
            UNKNOWN
        }

        enum class CushionType : JsonSerializable {
            FULL_FACE,
            NASAL,
            NASAL_PILLOWS,
            ORAL,
            UNKNOWN;

            companion object {
                /**
                 * The match is exact and case-sensitive on the constant name, so null, "nasal" or
                 * any unlisted text all give UNKNOWN rather than an exception.
                 */
                fun fromValue(value: String?) =
                    values().firstOrNull { it.name == value } ?: UNKNOWN
            }
        }
    }

    /**
     * dueDate may be null while the day counts are still set; nothing here enforces that
     * remainingDays lies between zero and totalDays.
     */
    data class ReplacementInfo(
        val dueDate: LocalDate?,
        val totalDays: Int,
        val remainingDays: Int,
    ) : JsonSerializable

    data class ResupplyInfo(
        val dueDate: LocalDate?,
        val totalDays: Int,
    )
}

/**
 * FULL_FACE and ORAL share one image. The when has no else branch, so adding a CushionType
 * constant stops compilation until it is mapped here.
 */
@DrawableRes
fun MyEquipmentData.Mask.getMaskPlaceholderResourceForCushionType(): Int {
    return when (cushionType) {
        MyEquipmentData.Mask.CushionType.FULL_FACE,
        MyEquipmentData.Mask.CushionType.ORAL -> R.drawable.img_placeholder_airfit_f30
        MyEquipmentData.Mask.CushionType.NASAL -> R.drawable.img_placeholder_airfit_n30
        MyEquipmentData.Mask.CushionType.NASAL_PILLOWS -> R.drawable.img_placeholder_airfit_n30i
        MyEquipmentData.Mask.CushionType.UNKNOWN -> R.drawable.img_placeholder_default
    }
}

@DrawableRes
fun MyEquipmentData.FgDevice.getPlaceholderResource(): Int {
    // Every device gets the same image, whatever its series, family or subtype.
    return R.drawable.img_placeholder_airsense11_autoset
}

@DrawableRes
fun MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.getPlaceholderResourceForComponentType(): Int {
    return when (this) {
        MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.HUMIDIFIER_TUB -> R.drawable.img_placeholder_airsense11_autoset_humidifier_tub
        MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.FILTER -> R.drawable.img_placeholder_airsense11_autoset_filter
        MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.TUBE -> R.drawable.img_placeholder_airsense11_autoset_air_tube
        MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType.UNKNOWN -> R.drawable.img_placeholder_default
    }
}

@DrawableRes
fun MyEquipmentData.Mask.MaskComponent.ComponentType.getPlaceholderResourceForComponentType(cushionType: MyEquipmentData.Mask.CushionType?): Int {
    return when (this) {
        MyEquipmentData.Mask.MaskComponent.ComponentType.CUSHION -> when (cushionType) {
            MyEquipmentData.Mask.CushionType.FULL_FACE,
            MyEquipmentData.Mask.CushionType.ORAL -> R.drawable.img_placeholder_airfit_f30_mask_cushion

            MyEquipmentData.Mask.CushionType.NASAL -> R.drawable.img_placeholder_airfit_n30_mask_cushion
            MyEquipmentData.Mask.CushionType.NASAL_PILLOWS -> R.drawable.img_placeholder_airfit_n30i_mask_cushion
            MyEquipmentData.Mask.CushionType.UNKNOWN, null -> R.drawable.img_placeholder_default
        }
        MyEquipmentData.Mask.MaskComponent.ComponentType.FRAME -> when (cushionType) {
            MyEquipmentData.Mask.CushionType.FULL_FACE,
            MyEquipmentData.Mask.CushionType.ORAL -> R.drawable.img_placeholder_airfit_f30_mask_frame

            MyEquipmentData.Mask.CushionType.NASAL -> R.drawable.img_placeholder_airfit_n30_mask_frame
            MyEquipmentData.Mask.CushionType.NASAL_PILLOWS -> R.drawable.img_placeholder_airfit_n30i_mask_frame
            MyEquipmentData.Mask.CushionType.UNKNOWN, null -> R.drawable.img_placeholder_default
        }
        MyEquipmentData.Mask.MaskComponent.ComponentType.HEADGEAR -> when (cushionType) {
            MyEquipmentData.Mask.CushionType.FULL_FACE,
            MyEquipmentData.Mask.CushionType.ORAL -> R.drawable.img_placeholder_airfit_f30_mask_headgear

            MyEquipmentData.Mask.CushionType.NASAL -> R.drawable.img_placeholder_airfit_n30_mask_headgear
            MyEquipmentData.Mask.CushionType.NASAL_PILLOWS -> R.drawable.img_placeholder_airfit_n30i_mask_headgear
            MyEquipmentData.Mask.CushionType.UNKNOWN, null -> R.drawable.img_placeholder_default
        }
        MyEquipmentData.Mask.MaskComponent.ComponentType.UNKNOWN -> R.drawable.img_placeholder_default
    }
}

/** The placeholders above in the form of the screens' calls: the component type first. */
@JvmName("placeholderForFgComponentType")
@DrawableRes
fun getPlaceholderResourceForComponentType(componentType: MyEquipmentData.FgDevice.FgDeviceComponent.ComponentType): Int =
    componentType.getPlaceholderResourceForComponentType()

@JvmName("placeholderForMaskComponentType")
@DrawableRes
fun getPlaceholderResourceForComponentType(
    componentType: MyEquipmentData.Mask.MaskComponent.ComponentType,
    cushionType: MyEquipmentData.Mask.CushionType?
): Int = componentType.getPlaceholderResourceForComponentType(cushionType)
