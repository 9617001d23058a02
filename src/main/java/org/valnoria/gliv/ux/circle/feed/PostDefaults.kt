/*
 * Holds MAX_LINES, a compile-time constant of 10 that is inlined wherever it is referenced.
 */
package org.valnoria.gliv.ux.circle.feed

object PostDefaults {
    const val MAX_LINES = 10
}
