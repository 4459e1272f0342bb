/*
 * A static, process-wide field: it is null at start and lost when the process ends.
 */
package link

/**
 * A link kept for the next start through LandingPageActivity, which prefers it to the intent's own
 * data. Nothing in the app stores one yet, so the intent's link is used.
 */
object LinkHolder {
    @JvmStatic
    var link: String? = null
}
