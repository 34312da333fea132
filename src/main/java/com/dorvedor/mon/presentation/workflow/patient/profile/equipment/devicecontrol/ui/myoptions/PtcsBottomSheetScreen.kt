/*
 * Four bottom-sheet states in declaration order: three loading steps, then the recommendation.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.devicecontrol.ui.myoptions

enum class PtcsBottomSheetScreen { LOADING_1, LOADING_2, LOADING_3, RECOMMENDATION }
