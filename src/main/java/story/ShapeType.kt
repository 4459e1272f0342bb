/*
 * Image shapes for loadImage, where only CIRCLE changes how loading works.
 */
package story

enum class ShapeType {
    CIRCLE,
    RADIUS,
    RECTANGLE
}
