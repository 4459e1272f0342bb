/*
 * Two update kinds, each carrying its own name as its status string.
 */
package com.cyrizo.a101.app.ui.common.components.updates.models

enum class UpdateStatus(val status: String) {
    MajorUpdate("MajorUpdate"),
    MinorUpdate("MinorUpdate")
}
