package com.dorvedor.mon.presentation.ui.base

/** An error as the patient sees it: a title and a message. */
data class ErrorMessage(val title: String? = null, val message: String? = null)
