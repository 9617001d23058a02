/*
 * Contract for items with mutable enabled and selected flags and a read-only name.
 */
package org.valnoria.gliv.ui.util

interface Selectable {
    var enabled: Boolean
    var selected: Boolean
    val name: String
}
