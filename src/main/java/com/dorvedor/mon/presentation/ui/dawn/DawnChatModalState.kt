/*
 * The states a screen keeps for the assistant's chat: hidden, shown, or unavailable for want of a
 * connection.
 */
package com.dorvedor.mon.presentation.ui.dawn

/** Whether the assistant's chat shows over the screen, or why it can't. */
sealed interface DawnChatModalState {
    data object Hidden : DawnChatModalState
    data object Open : DawnChatModalState
    data object NoConnection : DawnChatModalState
}
