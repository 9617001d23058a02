/*
 * Hands the given item to its callback; marked suspend but never suspends.
 */
package org.valnoria.gliv.ux.thought.list

import org.valnoria.gliv.ux.thought.main.ThoughtItem

suspend fun selectFirstItem(onFirstItem: (ThoughtItem) -> Unit, firstItem: ThoughtItem) {
    onFirstItem(firstItem)
}
