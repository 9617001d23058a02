/*
 * Wraps a list with one choice callback; hoist pairs an indexed item with it, throwing on
 * out-of-range indexes.
 */
package org.valnoria.mobile.ui.compose

class HoistedList<T>(val values: List<T>, val onChoice: (T) -> Unit) {

    val size = values.size

    fun isEmpty() = values.isEmpty()

    operator fun get(index: Int): T = values[index]

    fun hoist(index: Int): Hoisted<T> {
        return Hoisted(values[index], onChoice)
    }
}
