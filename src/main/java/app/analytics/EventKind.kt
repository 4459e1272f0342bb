/*
 * Kinds of analytics event; the payload builder sends each constant's lowercased name as its type.
 */
package app.analytics

enum class EventKind { CUSTOM, INTERNAL }
