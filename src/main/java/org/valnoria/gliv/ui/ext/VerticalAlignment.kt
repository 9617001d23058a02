package org.valnoria.gliv.ui.ext

/**
 * Used by Rect.alignIn to pick the top edge of the aligned rectangle.
 */
@Suppress("unused")
enum class VerticalAlignment { TOP, CENTER, BOTTOM }
