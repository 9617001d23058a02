/*
 * Two UI modes, each holding a fixed display text.
 */
package org.valnoria.gliv.model.data

enum class UIMode(val text: String) {
    CURRENT("Current"),
    EXPERIMENTAL("Experimental")
}
