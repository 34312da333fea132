/*
 * Lists six workflow event values covering equipment and mask outcomes and the move to mask setup.
 */
package com.dorvedor.mon.presentation.ui.base

enum class WorkflowModelEvent {
    ADD_EQUIPMENT_ERROR,
    ADD_EQUIPMENT_SUCCESS,
    ADD_MASK_SUCCESS,
    MASK_SETUP_DONE,
    GO_TO_MASK_SETUP,
    EQUIPMENT_MACHINE_DONE
}
