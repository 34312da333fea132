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

class MyEquipmentData(
    val fgDevices: List<FgDevice> = emptyList(),
    val masks: List<Mask> = emptyList(),
    val notifications: List<Notification> = emptyList(),
    val resupplyInfo: ResupplyInfo? = null,
) : JsonSerializable {

    /**
     * The last entry in the list is treated as the current device. Returns null when the list is
     * empty.
     */
    fun getLastDevice(): FgDevice? = fgDevices.lastOrNull()

    /**
     * The last entry in the list is treated as the current mask. Returns null when the list is
     * empty.
     */
    fun getLastMask(): Mask? = masks.lastOrNull()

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

        // Returns the not-available text both when no date is set and when the date is the epoch.
        // Otherwise it formats the original date as a medium date with a short time, using the
        // default locale and the JVM default zone.
        fun getRelativeLastSleepReportTime(): String {
            return lastSleepDataReportDate?.let { date ->
                val dateTime = DateTime(date, DateTimeZones.Default.zone()).withZone(DateTimeZone.UTC)

                // An epoch timestamp means no report has been received yet
                if (dateTime.isEqual(EpochConstants.EPOCH)) {
                    RMONApplication.getString(R.string.home_profile_device_not_available)
                } else {
                    // This formats the stored instant, not the UTC copy made above, so the shown
                    // time follows the device zone.
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date.time)
                }
            } ?: RMONApplication.getString(R.string.home_profile_device_not_available)
        }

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
                 * Matches the enum name exactly, case included. Null, blank or unrecognised values
                 * become UNKNOWN instead of throwing, as valueOf would.
                 */
                fun fromValue(value: String?) =
                    values().firstOrNull { it.name == value } ?: UNKNOWN
            }
        }
    }

    /**
     * dueDate may be null while the day counts are still set.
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
