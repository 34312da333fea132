package com.dorvedor.mon.presentation.ui.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** An alert with a title and message, an action button and, when labelled, a second one. */
fun Activity.showDialog(
    title: String?,
    message: String?,
    positiveActionLabel: String = getString(android.R.string.ok),
    onPositiveButtonClicked: (() -> Unit)? = null,
    negativeActionLabel: String? = null,
    onNegativeButtonClicked: (() -> Unit)? = null
): AlertDialog = AlertDialog.Builder(this)
    .setTitle(title)
    .setMessage(message)
    .setCancelable(false)
    .setPositiveButton(positiveActionLabel) { _, _ -> onPositiveButtonClicked?.invoke() }
    .apply { negativeActionLabel?.let { setNegativeButton(it) { _, _ -> onNegativeButtonClicked?.invoke() } } }
    .show()
