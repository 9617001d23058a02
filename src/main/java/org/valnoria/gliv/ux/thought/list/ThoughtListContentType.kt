package org.valnoria.gliv.ux.thought.list

import org.valnoria.gliv.ux.thought.main.ThoughtItem

// Maps a list index to the content type of the item at that index
class ThoughtListContentType(private val contentType: DefaultItemKey, private val items: List<ThoughtItem>) : Function1<Int, Any?> {

    /**
     * Throws if index is outside items.
     */
    override fun invoke(index: Int): Any? {
        // Reads the item only to pass it on; the result is always null.
        val item = items[index]
        return contentType(item)
    }
}
