/*
 * Provides the two texts above the password field when closing the account: a title in titleMedium
 * and a prompt in bodyMedium. Both are padded horizontally by AppDimens.spacingE.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.closeaccount

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorvedor.mon.R
import theme.AppDimens

/** The texts over the password of [CloseAccountConfirmScreen]. */
object CloseAccountConfirmScreenLabels {
    @Composable
    fun LabelCloseAccount() = Text(
        stringResource(R.string.close_account_confirm_title),
        Modifier.padding(horizontal = AppDimens.spacingE),
        style = MaterialTheme.typography.titleMedium,
    )

    /**
     * Same horizontal padding as the title, so the prompt lines up under it.
     */
    @Composable
    fun LabelConfirmPassword() = Text(
        stringResource(R.string.close_account_confirm_password),
        Modifier.padding(horizontal = AppDimens.spacingE),
        style = MaterialTheme.typography.bodyMedium,
    )
}
