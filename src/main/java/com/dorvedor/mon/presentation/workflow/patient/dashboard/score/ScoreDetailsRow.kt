/*
 * Describes one row of the score details list: the score component it shows, its text value, an
 * optional numeric score and whether it is expanded. The nested ScoreType enum fixes each
 * component's icon, color, label, denominator and info texts, so a row needs only the variable
 * parts.
 */
package com.dorvedor.mon.presentation.workflow.patient.dashboard.score

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorvedor.mon.R

/**
 * score is nullable, so a row may show its value with no score; value is already a String, so
 * formatting happens before the row is built.
 */
data class ScoreDetailsRow(
    val scoreType: ScoreType,
    val value: String,
    val score: Int?,
    val isExpanded: Boolean
) {
    /**
     * index runs 0 to 4 in declaration order, matching ordinal; all five entries share one
     * additional info title and differ in description.
     */
    enum class ScoreType(
        val index: Int,
        @param:DrawableRes val imageId: Int,
        @param:ColorRes val colorId: Int,
        @param:StringRes val labelId: Int,
        val denominator: Int,
        @param:StringRes val additionalInfoTitleId: Int,
        @param:StringRes val additionalInfoDescription: Int
    ) {
        /**
         * The component denominators 70, 20, 5 and 5 add up to 100, the TOTAL denominator.
         */
        USAGE(
            0,
            R.drawable.ic_strip_myair_score_bar,
            R.color.sleep_score_acceptable,
            R.string.myair_score_usage_caption,
            70,
            R.string.myair_score_details_additional_info_title,
            R.string.myair_score_details_additional_info_usage_description
        ),
        MASK_LEAK(
            1,
            R.drawable.ic_strip_air_wave,
            R.color.sleep_score_light,
            R.string.myair_score_mask_sleep_caption,
            20,
            R.string.myair_score_details_additional_info_title,
            R.string.myair_score_details_additional_info_mask_leak_description
        ),
        EVENTS_PER_HOUR(
            2,
            R.drawable.ic_strip_settings,
            R.color.sleep_score_excellent,
            R.string.myair_score_events_per_hour_caption,
            5,
            R.string.myair_score_details_additional_info_title,
            R.string.myair_score_details_additional_info_events_per_hour_description
        ),
        MASK_EVENTS(
            3,
            R.drawable.ic_strip_air_waves,
            R.color.sleep_score_gradient_end,
            R.string.myair_score_mask_events_caption,
            5,
            R.string.myair_score_details_additional_info_title,
            R.string.myair_score_details_additional_info_mask_events_description
        ),
        TOTAL(
            4,
            R.drawable.ic_heart_score_optimized,
            R.color.sleep_score_optimal,
            R.string.sleep_score_details_total,
            100,
            R.string.myair_score_details_additional_info_title,
            R.string.myair_score_details_additional_info_total_description
        )
    }
}
