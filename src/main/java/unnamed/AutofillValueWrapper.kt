/*
 * Adapts a platform AutofillValue to AutofillContent, returning its text or toggle value, or null
 * when it holds the other kind.
 */
package unnamed

import android.view.autofill.AutofillValue

class AutofillValueWrapper(
    val autofillValue: AutofillValue
) : AutofillContent {

    override fun text(): CharSequence? =
        if (autofillValue.isText) autofillValue.textValue else null

    override fun toggle(): Boolean? =
        if (autofillValue.isToggle) autofillValue.toggleValue else null
}
