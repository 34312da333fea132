/*
 * A screen content state, covariant in T, so Initial and LoadingState fit any UiState type.
 */
package com.dorvedor.upload.ui.uistate

/** A screen's content: not asked for yet, loading, or loaded. */
sealed interface UiState<out T> {
    data object Initial : UiState<Nothing>
    data object LoadingState : UiState<Nothing>
    data class SuccessState<T>(val items: T) : UiState<T>
}
