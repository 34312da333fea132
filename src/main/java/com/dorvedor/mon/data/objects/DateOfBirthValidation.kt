package com.dorvedor.mon.data.objects

import java.time.LocalDate

/** The earliest date of birth the app accepts: 120 years ago. */
fun getMinDateOfBirth(): LocalDate = LocalDate.now().minusYears(120)

/** True for the date of birth of someone [ageLimit] years old or older, and not before [getMinDateOfBirth]. */
fun LocalDate.validateDateOfBirth(ageLimit: Int): Boolean =
    !isAfter(LocalDate.now().minusYears(ageLimit.toLong())) && !isBefore(getMinDateOfBirth())
