/*
 * Lists two shape kinds, square and rectangle, with no other data.
 */
package com.cyrizo.a101.app.ui.common.components.home

enum class ShapeType {
    SQUARE, RECTANGLE,
}
