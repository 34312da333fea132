/*
 * Lays out a fixed list of string pairs in one scrolling column, each title above its text, and
 * sets the toolbar title after the content. Nothing is loaded or changed at run time: every string
 * comes from resources, so the screen reads the same each time it opens.
 */
package com.dorvedor.mon.presentation.ui.pretherapy.sleeptestfailuremitigation

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import theme.ComposeScaffold

/** What helps a sleep test succeed after one failed (the dashboard's PreTherapyTestFailureMitigation action): an introduction and titled sections. */
class SleepTestFailureMitigationActivity : BaseActivity() {
    /**
     * Pairs of title and text string ids in display order; a null title, used only by the first
     * pair, draws the text alone as an introduction.
     */
    private val sections = listOf(
        null to R.string.pre_therapy_test_failure_mitigation_description_text_1,
        R.string.pre_therapy_test_failure_mitigation_title_2 to R.string.pre_therapy_test_failure_mitigation_description_text_2,
        R.string.pre_therapy_test_failure_mitigation_title_3 to R.string.pre_therapy_test_failure_mitigation_description_text_3,
        R.string.pre_therapy_test_failure_mitigation_title_4 to R.string.pre_therapy_test_failure_mitigation_description_text_4,
        R.string.pre_therapy_test_failure_mitigation_title_5 to R.string.pre_therapy_test_failure_mitigation_description_text_5,
        R.string.pre_therapy_test_failure_mitigation_title_6 to R.string.pre_therapy_test_failure_mitigation_description_text_6,
        R.string.pre_therapy_test_failure_mitigation_title_7 to R.string.pre_therapy_test_failure_mitigation_description_text_7,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    // Padding comes after verticalScroll in the chain, so it sits inside the
                    // scrolling content and scrolls with it.
                    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        sections.forEach { (title, text) ->
                            title?.let { Text(stringResource(it), style = MaterialTheme.typography.titleMedium) }
                            Text(stringResource(text))
                        }
                    }
                }
            }
        })
        setToolbarTitle(R.string.pre_therapy_test_failure_mitigation_title)
    }
}
