/*
 * Lists eleven workflow kinds, spanning equipment, coaching, mask setup, test drive, device
 * control and onboarding.
 */
package com.dorvedor.mon.presentation.ui.base

enum class WorkflowModelWorkflow {
    EQUIPMENT_REQUIRED,
    COACHING,
    EQUIPMENT,
    VIRTUAL_COACH,
    MASK_SETUP,
    TEST_DRIVE,
    MYAIR_DIRECT_CARD,
    DEVICE_CONTROL_THERAPY_CONTROL,
    DEVICE_CONTROL_MY_OPTIONS,
    ONBOARDING_FG_CONNECTED,
    EQUIPMENT_MACHINE,
}
