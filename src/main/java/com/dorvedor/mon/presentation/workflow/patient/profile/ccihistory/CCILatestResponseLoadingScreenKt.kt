/*
 * Shows a placeholder screen while the latest CCI response loads. A Scaffold puts the shared
 * LoadingScreen in its body and a transparent, full-width top-bar button above it that calls
 * onBackClick. Nothing here loads data or decides when to leave this screen; the caller does both.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.ccihistory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorvedor.mon.R
import theme.AppButton
import theme.ButtonVariant as ButtonStyle
import theme.LoadingScreen

@Composable
fun CCILatestResponseInitialLoadingScreen(onBackClick: () -> Unit) {
    Scaffold(
        content = {
            LoadingScreen()
        },
        topBar = {
            Surface {
                // The button's label is R.string.done, centered. Its arrow icon and onBackClick
                // make it the only way out of this screen.
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = R.string.done,
                    centerTitle = true,
                    icon = Icons.AutoMirrored.Filled.ArrowBack,
                    onClick = onBackClick,
                    colors = Color.Transparent,
                    style = ButtonStyle.PRIMARY
                )
            }
        }
    )
}
