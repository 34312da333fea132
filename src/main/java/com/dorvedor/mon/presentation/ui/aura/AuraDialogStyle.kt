/*
 * Lists the two styles a dialog can take: a default one and a destructive one.
 */
package com.dorvedor.mon.presentation.ui.aura

enum class AuraDialogStyle {
    DEFAULT,
    DESTRUCTIVE
}
