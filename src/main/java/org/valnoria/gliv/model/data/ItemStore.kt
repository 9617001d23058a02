/*
 * Contract for an ordered, index-addressed store of storable items. Items can be added at either
 * end or at an index, replaced or updated, and searched. Changes are reported to registered
 * listeners as actions.
 */
package org.valnoria.gliv.model.data

interface ItemStore<T : Storable<T>> {

    val size: Int

    fun isEmpty(): Boolean

    fun append(items: List<T>)

    fun prepend(items: List<T>)

    fun insert(index: Int, items: List<T>)

    fun set(index: Int, item: T)

    fun update(item: T)

    fun indexOf(item: T): Int

    fun indexOfFirst(predicate: (T) -> Boolean): Int

    fun filter(func: (T) -> Boolean): List<T>

    fun find(predicate: (T) -> Boolean): T?

    operator fun get(position: Int): T

    fun firstLastOrNull(): Pair<T, T>?

    fun clear()

    fun addActionListener(listener: ActionListener): Boolean

    fun removeActionListener(listener: ActionListener): Boolean

    /**
     * Change notices sent to ActionListener: Refreshed carries the old and new sizes, Inserted an
     * index and size, and Updated a single index.
     */
    sealed class Action {
        data class Refreshed(val oldSize: Int, val newSize: Int) : Action()

        data class Inserted(val index: Int, val size: Int) : Action()

        data class Updated(val index: Int) : Action()
    }

    interface ActionListener {
        fun onAction(action: Action)
    }
}
