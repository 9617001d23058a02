/*
 * Holds an in-memory list of items and reports every change to registered listeners as an
 * ItemStore.Action. Each mutation runs under the data monitor, and then sendAsync launches a
 * coroutine that sends the action into a channel. One collector job, started by the first
 * addActionListener, reads that channel on the main dispatcher and passes each action to every
 * listener. When update adds a new item, it keeps the list in ascending order.
 */
package org.valnoria.gliv.model.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class ItemStoreImpl<T : Storable<T>>(private val coroutineScope: CoroutineScope) : ItemStore<T> {

    /**
     * Null until the first listener is added. It is launched at most once and is not cancelled
     * when listeners are removed.
     */
    private var job: Job? = null
    private val data = mutableListOf<T>()
    /**
     * This is a rendezvous channel, so each send suspends until the collector receives it, and
     * actions wait until a listener exists.
     */
    internal val channel = Channel<ItemStore.Action>()
    internal val listeners = mutableListOf<ItemStore.ActionListener>()

    override val size: Int
        get() = synchronized(data) { data.size }

    override fun addActionListener(listener: ItemStore.ActionListener): Boolean {
        synchronized(listeners) {
            if (job == null) {
                // The check and the launch happen under the listeners lock, so concurrent first
                // registrations start only one collector.
                job = coroutineScope.launch(Dispatchers.Main) {
                    for (action in channel) {
                        synchronized(listeners) {
                            listeners.forEach {
                                it.onAction(action)
                            }
                        }
                    }
                }
            }
            return listeners.add(listener)
        }
    }

    override fun removeActionListener(listener: ItemStore.ActionListener): Boolean =
        synchronized(listeners) {
            listeners.remove(listener)
        }

    override fun find(predicate: (T) -> Boolean): T? = synchronized(data) {
        data.find(predicate)
    }

    override fun filter(func: (T) -> Boolean): List<T> = synchronized(data) {
        data.filter(func)
    }

    override fun update(item: T) {
        synchronized(data) {
            // An existing item, matched by sameIdAs rather than equals, is replaced in place and
            // reported as Updated.
            val index = data.indexOfFirst { it.sameIdAs(item) }
            if (index < 0) {
                // A new item goes before the first element that compares greater than or equal to
                // it. With [2, 5, 9], item 6 gives index 2, item 1 gives 0 (prepend), and item 10
                // gives -1 (append at 3). These calls re-enter the data monitor, which JVM locks
                // allow.
                val newIndex = data.indexOfFirst { it >= item }
                val itemsList = listOf(item)
                when {
                    newIndex < 0 -> append(itemsList)
                    newIndex == 0 -> prepend(itemsList)
                    else -> insert(newIndex, itemsList)
                }
            } else {
                set(index, item)
            }
        }
    }

    override fun clear() {
        synchronized(data) {
            // This reads the size before clearing, so oldSize is the previous count.
            val size = size
            data.clear()
            sendAsync(ItemStore.Action.Refreshed(newSize = 0, oldSize = size))
        }
    }

    override fun append(items: List<T>) {
        if (items.isEmpty()) return
        synchronized(data) {
            // Read before addAll so that the Inserted action points at the first appended slot.
            val startIndex = size
            data.addAll(items)
            sendAsync(ItemStore.Action.Inserted(index = startIndex, size = items.size))
        }
    }

    override fun insert(index: Int, items: List<T>) {
        if (items.isEmpty()) return
        synchronized(data) {
            data.addAll(index, items)
            sendAsync(ItemStore.Action.Inserted(index = index, size = items.size))
        }
    }

    override fun prepend(items: List<T>) {
        if (items.isEmpty()) return
        synchronized(data) {
            data.addAll(0, items)
            sendAsync(ItemStore.Action.Inserted(index = 0, size = items.size))
        }
    }

    override fun firstLastOrNull(): Pair<T, T>? {
        synchronized(data) {
            return if (data.isEmpty()) {
                null
            } else {
                data.first() to data.last()
            }
        }
    }

    override fun set(index: Int, item: T) {
        synchronized(data) {
            data[index] = item
            sendAsync(ItemStore.Action.Updated(index = index))
        }
    }

    override fun get(position: Int): T = synchronized(data) { data[position] }
    override fun indexOf(item: T): Int = synchronized(data) { data.indexOf(item) }
    override fun indexOfFirst(predicate: (T) -> Boolean): Int = synchronized(data) {
        data.indexOfFirst(predicate)
    }
    override fun isEmpty(): Boolean = synchronized(data) { data.isEmpty() }

    /**
     * This is fire-and-forget, so callers holding the data lock never wait on the channel.
     */
    private fun sendAsync(action: ItemStore.Action) = coroutineScope.launch {
        channel.send(action)
    }
}
