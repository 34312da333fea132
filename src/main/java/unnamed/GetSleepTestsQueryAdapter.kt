/*
 * Converts GetSleepTestsQuery.Data to and from a stream holding one field, getPatientWrapper, and
 * hands the nested value to GetPatientWrapperAdapter in both directions.
 */
package unnamed

import com.apollographql.apollo.api.f
import com.dorvedor.mon.apollo.GetSleepTestsQuery

object GetSleepTestsQueryAdapter : df<GetSleepTestsQuery.Data> {
    val FIELD_NAMES: List<String> = listOf("getPatientWrapper")

    override fun b(writer: sr8, adapterContext: f, value: GetSleepTestsQuery.Data) {
        writer.u0("getPatientWrapper")
        val adapter = u1c(GetPatientWrapperAdapter, false)
        val wrapper = value.getPatientWrapper
        // A null wrapper goes through u1 instead of the nested adapter.
        if (wrapper == null) {
            writer.u1()
            return
        }
        adapter.b(writer, adapterContext, wrapper)
    }

    override fun e(reader: er8, adapterContext: f): GetSleepTestsQuery.Data {
        var wrapper: GetSleepTestsQuery.GetPatientWrapper? = null
        // Loops while q1 returns index 0 of FIELD_NAMES; a repeated key lets the last value win,
        // and an absent key leaves the wrapper null.
        while (reader.q1(FIELD_NAMES) == 0) {
            val adapter = u1c(GetPatientWrapperAdapter, false)
            wrapper = if (reader.peek() == er8.a.NULL) {
                reader.Q()
                null
            } else {
                adapter.e(reader, adapterContext)
            }
        }
        return GetSleepTestsQuery.Data(wrapper)
    }
}
