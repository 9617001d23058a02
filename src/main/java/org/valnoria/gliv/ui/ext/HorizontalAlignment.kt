/*
 * Horizontal placement choices that Rect.alignIn uses to compute a left edge.
 */
package org.valnoria.gliv.ui.ext

@Suppress("unused")
enum class HorizontalAlignment { LEFT, CENTER, RIGHT }
