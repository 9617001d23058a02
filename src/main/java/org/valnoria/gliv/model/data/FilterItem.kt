/*
 * A named filter option with a selection flag, false by default.
 */
package org.valnoria.gliv.model.data

data class FilterItem(
    val name: String,
    val selected: Boolean = false
)
