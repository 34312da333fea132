/*
 * Names the three launch sources: modal, push notification and dashboard.
 */
package com.dorvedor.mon.presentation.workflow.patient.yearendwrapped

enum class LaunchSource {
    MODAL,
    PUSH_NOTIFICATION,
    DASHBOARD
}
