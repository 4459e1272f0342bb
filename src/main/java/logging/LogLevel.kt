/*
 * Ordered log severities, each with a numeric priority for comparing levels.
 */
package logging

/**
 * Priorities rise with severity from 1 to 6, so a higher number always outranks a lower one.
 */
enum class LogLevel(val priority: Int) {
    TRACE(1),
    DEBUG(2),
    INFO(3),
    WARN(4),
    ERROR(5),
    METRIC(6),
}
