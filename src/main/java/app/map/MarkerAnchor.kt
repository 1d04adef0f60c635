package app.map

/**
 * Anchor values are fractions of the icon size: 0 is left/top, 1 is right/bottom.
 */
enum class MarkerAnchor(val horizontal: Float, val vertical: Float) {
    BOTTOM(0.5f, 1f),   // Ankerpunkt unten mittig
    CENTER(0.5f, 0.5f)  // Ankerpunkt in der Mitte
}
