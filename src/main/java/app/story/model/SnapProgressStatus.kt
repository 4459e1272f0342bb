/*
 * Playback states of a snap's progress, held in Snap.snapProgressStatus.
 */
package app.story.model

enum class SnapProgressStatus(value: String) {
    PLAY("play"),
    FILL("fill"),
    PAUSE("pause"),
    RESUME("resume"),
    RESET("reset"),
    IDLE("idle")
}
