/*
 * Maps a nullable Gender to the string resource of its label; the else branch is needed because
 * null and any value not listed reach it.
 */
package labels

import androidx.annotation.StringRes
import com.dorvedor.appsync.schema.type.Gender
import com.dorvedor.mon.R

/** The gender as the patient reads it; no gender, or one this build does not know, reads "not set". */
@StringRes
fun Gender?.labelRes(): Int = when (this) {
    Gender.female -> R.string.gender_female
    Gender.male -> R.string.gender_male
    Gender.preferNotToSay -> R.string.gender_prefer_not_to_say
    else -> R.string.gender_not_set
}
