/*
 * Zero-argument function object that calls CompanionAccessor.get on the PatientPortalCommand
 * companion each time it is invoked.
 */
package com.dorvedor.mon.data.net.patient.api

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CompanionIdSupplierI : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = PatientPortalCommand.CompanionAccessor.get(PatientPortalCommand.Companion)
}
