/*
 * Returns the first limit items as a subList view, or the list itself.
 */
@file:JvmName("CollectionKt")

package org.valnoria.gliv.util.ext

fun <E> List<E>.limit(limit: Int): List<E> {
    return if (size > limit) subList(0, limit) else this
}
