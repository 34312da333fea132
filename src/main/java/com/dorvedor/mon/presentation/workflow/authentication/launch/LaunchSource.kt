/*
 * Enumerates three launch sources: score widget, push notification and email.
 */
package com.dorvedor.mon.presentation.workflow.authentication.launch

enum class LaunchSource {
    SCORE_WIDGET,
    PUSH_NOTIFICATION,
    EMAIL
}
