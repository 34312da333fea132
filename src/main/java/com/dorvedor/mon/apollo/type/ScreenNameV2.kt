/*
 * Mirrors the GraphQL ScreenNameV2 enum of screen identifiers, and each constant's rawValue
 * repeats its name. Names such as coaching and virtualCoach also appear in other enums here, but
 * those constants belong to separate types.
 */
package com.dorvedor.mon.apollo.type

import com.apollographql.apollo.api.EnumType

/**
 * Screen names.
 */
public enum class ScreenNameV2(
  `val`: String,
) {
  scoreDetails("scoreDetails"),
  myAchievements("myAchievements"),
  goalDetails("goalDetails"),
  coaching("coaching"),
  virtualCoach("virtualCoach"),
  maskMagnetInformation("maskMagnetInformation"),
  goalCalendar("goalCalendar"),
  nightowlSetup("nightowlSetup"),
  therapyDetails("therapyDetails"),
  preTherapyToTherapy("preTherapyToTherapy"),
  sleepStages("sleepStages"),
  nightowlRecordingTips("nightowlRecordingTips"),
  deviceControl("deviceControl"),
  deviceControlMyOptions("deviceControlMyOptions"),
  deviceControlPTCSLearnMore("deviceControlPTCSLearnMore"),
  deviceControlPTCSRecommendation("deviceControlPTCSRecommendation"),
  streakDetails("streakDetails"),
  dawn("dawn"),
  equipmentFirstReplacement("equipmentFirstReplacement"),
  activateSleepTest("activateSleepTest"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * Assigned once in init from the constructor argument, so it cannot change after the constant is
   * created.
   */
  public val rawValue: String

  init {
    rawValue = `val`
  }

  public companion object {
    /**
     * Lists the twenty schema values in declaration order. UNKNOWN__ is an entry of the enum but
     * is absent here, so code checking this list will not find it.
     */
    public val type: EnumType = EnumType(
      "ScreenNameV2",
      listOf("scoreDetails", "myAchievements", "goalDetails", "coaching", "virtualCoach",
          "maskMagnetInformation", "goalCalendar", "nightowlSetup", "therapyDetails",
          "preTherapyToTherapy", "sleepStages", "nightowlRecordingTips", "deviceControl",
          "deviceControlMyOptions", "deviceControlPTCSLearnMore", "deviceControlPTCSRecommendation",
          "streakDetails", "dawn", "equipmentFirstReplacement", "activateSleepTest")
    )
  }
}
