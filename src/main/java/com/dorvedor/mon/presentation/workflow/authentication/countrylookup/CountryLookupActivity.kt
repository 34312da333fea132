/*
 * Lists every ISO country by its name in the default locale. On a tap, it stores the chosen
 * two-letter code under KEY_COUNTRY in the app preferences and closes. The stored code is what the
 * forgot-password request later sends as its country.
 */
package com.dorvedor.mon.presentation.workflow.authentication.countrylookup

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.navigation.finishWithTransition
import com.dorvedor.mon.utils.Transition
import java.util.Locale
import theme.ComposeScaffold

/** The patient's country, chosen from the list of countries and kept in the preferences ([KEY_COUNTRY]). */
class CountryLookupActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs each code with its display name in the default locale and sorts by that name, so
        // the order follows the language shown. For example, "DE" appears as Germany under an
        // English locale and is sorted under G.
        val countries = Locale.getISOCountries().map { it to Locale("", it).displayCountry }.sortedBy { it.second }
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    LazyColumn {
                        // Each pair is destructured so the row shows the name but a tap passes the
                        // code.
                        items(countries) { (code, name) ->
                            Text(name, Modifier.fillMaxWidth().clickable { choose(code) }.padding(16.dp))
                        }
                    }
                }
            }
        })
        setToolbarTitle(R.string.country_lookup_title)
    }

    private fun choose(code: String) {
        // Stores the code, not the name, so the saved value does not change when the language
        // does.
        appPreferencesData.putString(KEY_COUNTRY, code)
        // Callers that opened this screen as a modal pass the boolean extra, so closing uses the
        // matching modal transition. Without the extra it is a plain finish.
        if (intent.getBooleanExtra("COUNTRY_SELECTION_AS_MODAL_KEY", false)) finishWithTransition(Transition.Modal) else finish()
    }

    companion object {
        const val KEY_COUNTRY = "com.dorvedor.mon.country"
    }
}
