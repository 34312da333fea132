package com.dorvedor.onboarding.postauth.ui.sleeptestforpretherapy

import androidx.lifecycle.ViewModel

/** The view model the post-sign-in steps share through their activity. */
class ResetCountdownComposables : ViewModel()
