/*
 * Records which button in which campaign was clicked, and when, as an immutable value.
 */
package app.campaign

data class ButtonClicked(
    val campaignId: String,
    val buttonId: String,
    val timestamp: Long
)
