/*
 * Names whether something happens once or repeats.
 */
package org.valnoria.gliv.model.data

enum class Pattern {
    ONCE, REPEAT
}
