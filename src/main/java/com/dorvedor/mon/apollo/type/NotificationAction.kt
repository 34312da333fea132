/*
 * Mirrors the GraphQL NotificationAction enum. Each constant keeps its wire string in rawValue,
 * and the companion EnumType records the schema name and the nine known values, leaving out the
 * UNKNOWN__ fallback.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

/**
 * Defines which actions the notification will match with.
 */
public enum class NotificationAction(`val`: String) {
  survey("survey"),
  virtualCoach("virtualCoach"),
  achievementEarned("achievementEarned"),
  preTherapyWelcome("preTherapyWelcome"),
  narrativeScreens("narrativeScreens"),
  streaks("streaks"),
  equipmentManagementWelcome("equipmentManagementWelcome"),
  deviceSettingsRecommendation("deviceSettingsRecommendation"),
  sleepTestRecordingFailure("sleepTestRecordingFailure"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * Assigned once in init from the constructor argument; for every constant it equals the
   * constant's own name.
   */
  public val rawValue: String

  init {
    rawValue = `val`
  }

  public companion object {
    public val type: EnumType = EnumType(
      "NotificationAction",
      listOf("survey", "virtualCoach", "achievementEarned", "preTherapyWelcome",
          "narrativeScreens", "streaks", "equipmentManagementWelcome",
          "deviceSettingsRecommendation", "sleepTestRecordingFailure")
    )
  }
}
