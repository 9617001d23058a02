package org.valnoria.gliv.ux.event.upcoming

/**
 * The two resting places of a swipeable event card: covering its calendar button, or slid aside to
 * uncover it.
 */
enum class CoverState {
    Covered,
    Uncovered,
}
