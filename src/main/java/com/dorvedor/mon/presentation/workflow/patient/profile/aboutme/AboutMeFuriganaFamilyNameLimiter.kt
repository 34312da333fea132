/*
 * Limits furigana family name input by handing the text to StringUtils.limitLength with a limit of
 * 50.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import strings.StringUtils

object AboutMeFuriganaFamilyNameLimiter : (String) -> String {
    override fun invoke(text: String): String {
        return StringUtils.limitLength(50, text)
    }
}
