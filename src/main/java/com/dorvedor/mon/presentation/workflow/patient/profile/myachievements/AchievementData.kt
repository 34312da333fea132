/*
 * The achievement models, with helpers that turn a LocalDate into a java.util.Date.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.myachievements

import java.io.Serializable
import java.text.DateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** One achievement: [earnedDate] is null while it is not earned; [notificationId] names the server notification that announced it. */
data class AchievementData(
    val achievementId: String,
    val notificationId: String?,
    val name: String,
    val description: String?,
    val imageUrl: String?,
    val earnedDate: Date?,
) : Serializable {
    /**
     * Formats with the default locale's MEDIUM date style. An unearned achievement gives "".
     */
    fun earnedDateDisplayText(): String = earnedDate?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }.orEmpty()
}

/** The patient's achievements, earned or not. */
data class MyAchievementsData(val achievements: List<AchievementData>)

/**
 * Midnight of that day in the system default zone. For example, 2 March becomes 00:00 on 2 March
 * local time.
 */
fun LocalDate.toDate(): Date = Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())

/**
 * The extension above also compiles to a static toDate(LocalDate), so this function needs another
 * JVM name to avoid a signature clash. Java callers reach it as dateOf.
 */
@JvmName("dateOf")
fun toDate(date: LocalDate): Date = date.toDate()
