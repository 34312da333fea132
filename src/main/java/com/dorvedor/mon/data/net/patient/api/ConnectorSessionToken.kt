/*
 * On each invoke, gets a value from OkHttpClientFactory.create with false passed in, then returns
 * MapBuilder.build applied to it.
 */
package com.dorvedor.mon.data.net.patient.api

import jh.MapBuilder
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object ConnectorSessionToken : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = MapBuilder.build(RMONPatientOkHttpConnector.OkHttpClientFactory.create(false))
}
