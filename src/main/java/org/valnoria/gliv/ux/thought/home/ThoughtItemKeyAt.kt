/*
 * Turns an item key function into index-based keys for lazy list items.
 */
package org.valnoria.gliv.ux.thought.home

class ThoughtItemKeyAt(
    private val key: (ThoughtItem) -> Any,
    private val items: List<ThoughtItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
