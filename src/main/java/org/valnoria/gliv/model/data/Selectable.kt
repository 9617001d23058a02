/*
 * Contract for items that carry mutable selected and enabled flags and a read-only name.
 */
package org.valnoria.gliv.model.data

interface Selectable {
    var selected: Boolean
    var enabled: Boolean
    val name: String
}
