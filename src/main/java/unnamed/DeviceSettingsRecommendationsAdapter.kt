/*
 * Converts the device settings recommendation in a GraphQL query response between JSON and its
 * model object. fromJson reads fields by name in any order into nullable locals, then builds the
 * model once the reader reports no further known name. toJson writes all ten fields in a fixed
 * order. Every field is nullable, so an absent or null JSON value becomes a null property.
 */
package unnamed

import com.apollographql.apollo.api.CustomScalarAdapters
import com.dorvedor.mon.apollo.GetDeviceSettingsRecommendationsQuery

object DeviceSettingsRecommendationsAdapter : Adapter<GetDeviceSettingsRecommendationsQuery.Recommendation> {

    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * map each index to one field. Reordering the list without changing those branches would
     * assign values to the wrong properties.
     */
    val FIELD_NAMES = Lists.listOf(
        "autoSetComfort",
        "rampEnable",
        "rampTime",
        "eprEnable",
        "eprType",
        "eprPressure",
        "maskSetting",
        "humidityLevel",
        "humidityEnable",
        "climateControl"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetDeviceSettingsRecommendationsQuery.Recommendation {
        // Every local starts as null, so a field missing from the JSON stays null in the result.
        var autoSetComfort: String? = null
        var rampEnable: String? = null
        var rampTime: Int? = null
        var eprEnable: String? = null
        var eprType: String? = null
        var eprPressure: Int? = null
        var maskSetting: String? = null
        var humidityLevel: Int? = null
        var humidityEnable: String? = null
        var climateControl: String? = null

        // Any result outside 0..9 ends the loop, so reading stops once selectName reports no
        // further name from the list.
        while (true) {
            // Matches the next name against FIELD_NAMES. For example, the name rampTime gives 2,
            // and its value is read with the nullable Int adapter.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> autoSetComfort = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> rampEnable = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> rampTime = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> eprEnable = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> eprType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> eprPressure = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> maskSetting = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> humidityLevel = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> humidityEnable = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> climateControl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The arguments are positional and must follow the order of the model's constructor, which
        // here is the same as the order of FIELD_NAMES.
        return GetDeviceSettingsRecommendationsQuery.Recommendation(
            autoSetComfort,
            rampEnable,
            rampTime,
            eprEnable,
            eprType,
            eprPressure,
            maskSetting,
            humidityLevel,
            humidityEnable,
            climateControl
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetDeviceSettingsRecommendationsQuery.Recommendation
    ) {
        // Null values go straight to the nullable adapters and the field is not skipped, so every
        // name is always written, in this fixed order.
        writer.name("autoSetComfort")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.autoSetComfort)
        writer.name("rampEnable")
        Adapters.NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.rampEnable
        )
        writer.name("rampTime")
        // rampTime, eprPressure and humidityLevel use the Int adapter to match fromJson; all other
        // fields are strings.
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.rampTime)
        writer.name("eprEnable")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.eprEnable)
        writer.name("eprType")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.eprType)
        writer.name("eprPressure")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.eprPressure)
        writer.name("maskSetting")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.maskSetting)
        writer.name("humidityLevel")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.humidityLevel)
        writer.name("humidityEnable")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.humidityEnable)
        writer.name("climateControl")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.climateControl)
    }
}
