/*
 * Separates the two therapy card kinds, PAP and RC.
 */
package com.dorvedor.mon.presentation.ui.compose.cards

enum class TherapyCardType {
    PAP,
    RC
}
