package org.valnoria.gliv.ui.ext

/**
 * A copy of the list with the first element that matches replaced by item; unchanged when none
 * matches.
 */
fun <T> List<T>.replaceFirst(item: T, predicate: (T) -> Boolean): List<T> {
    val index = indexOfFirst(predicate)
    return if (index < 0) this else toMutableList().also { it[index] = item }
}
