/*
 * Uses the note id behind each thought item as its list key.
 */
package org.valnoria.gliv.ux.thought.home

internal object ThoughtKeySelector : (ThoughtItem) -> Any {
    override fun invoke(item: ThoughtItem): Any = item.thought.note.id
}
