/*
 * Enumerates three states of a post's displayed length.
 */
package org.valnoria.gliv.ux.circle.feed

enum class PostExpandState {
    WITHIN_BOUNDS, OVERFLOWED, EXPANDED
}
