/*
 * A closed set of player commands: play a story at an optional position, stop, or reset.
 */
package app.player

sealed class PlayerAction {
    data class PlayStory(var position: Int?) : PlayerAction()
    object Stop : PlayerAction()
    object Reset : PlayerAction()
}
