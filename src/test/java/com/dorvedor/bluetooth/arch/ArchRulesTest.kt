/*
 * Checks four small mapping rules, each test on its own: GATT status codes to error values,
 * response equality, the analytics parameter map, and parsing of a GraphQL enum.
 */
package com.dorvedor.bluetooth.arch

import com.dorvedor.bluetooth.arch.ble.BleGattErrors
import com.dorvedor.bluetooth.arch.request.AccessoryResponse
import com.dorvedor.bluetooth.arch.request.AnalyticsNotification
import com.dorvedor.mon.apollo.type.FgSeries
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ArchRulesTest {
    @Test
    fun gattStatusCodesMapToTheirErrorAndUnlistedOnesToUnknown() {
        assertEquals(BleGattErrors.GATT_FAILURE, BleGattErrors.fromValue(0x0101))
        // A code the enum does not list and a null status both come back as UNKNOWN rather than
        // throwing.
        assertEquals(BleGattErrors.UNKNOWN, BleGattErrors.fromValue(0x0004))
        assertEquals(BleGattErrors.UNKNOWN, BleGattErrors.fromValue(null))
    }

    @Test
    fun responsesAreTheSameByIdAndCommand() {
        // Equal when both numbers match, while changing only the second number breaks equality;
        // the third argument is null on both sides, so it is not tested.
        assertEquals(AccessoryResponse(3, 7, null), AccessoryResponse(3, 7, null))
        assertNotEquals(AccessoryResponse(3, 7, null), AccessoryResponse(3, 8, null))
    }

    @Test
    fun analyticsParamsKeepTheLastValueOfARepeatedKey() {
        // Both params share a key, so the map keeps the later value; a notification built without
        // params gives an empty map.
        val params = arrayOf(AnalyticsNotification.Param("a", "1"), AnalyticsNotification.Param("a", "2"))
        assertEquals(mapOf("a" to "2"), AnalyticsNotification.Notification("e", params).paramMap)
        assertTrue(AnalyticsNotification.Notification("e").paramMap.isEmpty())
    }

    @Test
    fun unknownGraphQlEnumValuesFallBackToUnknown() {
        assertEquals(FgSeries.air11, FgSeries.fromRawValue("air11"))
        // A raw value the enum does not list parses to UNKNOWN__ instead of failing.
        assertEquals(FgSeries.UNKNOWN__, FgSeries.fromRawValue("air12"))
    }
}
