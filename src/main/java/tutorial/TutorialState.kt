/*
 * Holds the dashboard tutorial's state; Idle is its only case.
 */
package tutorial

/** Where the dashboard's tutorial stands. */
sealed interface TutorialState {
    data object Idle : TutorialState
}
