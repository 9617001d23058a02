/*
 * Lists the three modes a circles screen can be in: top, family and unit.
 */
package org.valnoria.gliv.ux.circle.home

enum class CircleMode {
    TOP,

    FAMILY,

    UNIT,
}
