/*
 * Holds shared composable lambdas: one lazy-list item that hands a_2.g a padded modifier, and four
 * that render the initial loading screen and the main screen with fixed Loading, Error and Success
 * states. Every callback passed in is an empty lambda, so taps do nothing.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory

import Fa.ColorTokens
import Y2.a_2
import af.UiState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory.models.CCISurveyUiModels
import kotlinx.collections.immutable.persistentListOf

object `ComposableSingletons$CCILatestResponseScreenKt` {
    /**
     * Padding comes from ColorTokens.contentPadding on all sides.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        a_2.g(Modifier.padding(ColorTokens.contentPadding))
    }

    internal var lambda_2: @Composable () -> Unit = {
        CCILatestResponseInitialLoadingScreen({})
    }

    internal var lambda_3: @Composable () -> Unit = {
        CCILatestResponseScreen(UiState.Loading, {}, {}, {}, {}, {})
    }

    /**
     * Error gets the literal message "Error" and null as its second argument.
     */
    internal var lambda_4: @Composable () -> Unit = {
        CCILatestResponseScreen(UiState.Error("Error", null), {}, {}, {}, {}, {})
    }

    // Success state with a single survey that has no date and no items.
    internal var lambda_5: @Composable () -> Unit = {
        CCILatestResponseScreen(
            UiState.Success(
                CCISurveyUiModels.CCISurveyData(
                    persistentListOf(CCISurveyUiModels.Survey(null, persistentListOf()))
                )
            ),
            {},
            {},
            {},
            {},
            {}
        )
    }
}
