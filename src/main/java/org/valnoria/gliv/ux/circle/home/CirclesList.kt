package org.valnoria.gliv.ux.circle.home

/**
 * The list of circles the circles home shows: the top list, the children's (family) circles or the unit circles.
 */
enum class CirclesList {
    Top,
    Family,
    Unit,
}
