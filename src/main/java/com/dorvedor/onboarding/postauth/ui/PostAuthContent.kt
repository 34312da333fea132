package com.dorvedor.onboarding.postauth.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorvedor.onboarding.postauth.ui.fragments.hipaaconsent.PostAuthNavigator
import theme.AppTheme

/** The post-sign-in steps' header: the flow's title. */
@Composable
fun PostAuthContent(navigator: PostAuthNavigator) =
    Text(navigator.getFlowTitle(), Modifier.fillMaxWidth().padding(24.dp, 16.dp), style = AppTheme.typography.titleLarge)
