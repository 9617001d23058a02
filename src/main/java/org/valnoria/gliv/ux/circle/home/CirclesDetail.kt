package org.valnoria.gliv.ux.circle.home

/**
 * The panel the circles home shows for the open circle: its feed, its detail or its members.
 */
enum class CirclesDetail {
    Feed,
    Detail,
    Members,
}
