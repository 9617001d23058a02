/*
 * Keeps a RecyclerView adapter backed by an ItemStore that fills from a PagingSource in both
 * directions. A refresh loads one initial page, then two long-running coroutines extend the list
 * at the head and at the tail. Binding a row near either end sends a page number into a rendezvous
 * channel, and the matching loader fetches the next page with the key saved from its previous
 * result. The store reports inserts and updates back through onAction, which turns them into
 * RecyclerView notifications. The atHead and atTail flags stop further requests once an end is
 * reached.
 */
package org.valnoria.gliv.ui.util

import android.annotation.SuppressLint
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import org.valnoria.gliv.model.data.ItemStore
import org.valnoria.gliv.model.data.Storable
import timber.log.Timber

/**
 * Adapter and data source for endless scrolling RecyclerView.
 *
 * The underlying PagingSource is changed via [pagingSource], and reloaded by calling [refresh]
 *
 * [refresh] can be called with a key in order to change the focus of the paging.
 *
 * [Key] - paging key
 * [Value] - data item type, must implement org.valnoria.gliv.model.data.Storable
 * [VH] - holder for a data item.
 */
@SuppressLint("NotifyDataSetChanged")
abstract class MutablePagingAdapter<Key: Any, Value: Storable<Value>, VH: RecyclerView.ViewHolder>(
    internal val pagingConfig: PagingConfig,
    private val scope: CoroutineScope,
    internal val store: ItemStore<Value> = ItemStore(scope),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    internal val workerDispatcher: CoroutineDispatcher = Dispatchers.Default
) : RecyclerView.Adapter<VH>(), ItemStore.ActionListener {

    /**
     * Assigning a new source keeps any items already in the store and restarts both loaders keyed
     * from the first and last stored item, so paging continues around them. With an empty store it
     * reloads from scratch. The field is assigned first so that loadPage already sees the new
     * source.
     */
    var pagingSource: PagingSource<Key, Value>? = null
        set(value) {
            field = value
            val pair = store.firstLastOrNull()
            if (pair == null) {
                refresh()
            } else {
                startLoaders(key(pair.first), key(pair.second))
            }
        }

    /**
     * After startLoaders, headPages counts down from -1 and tailPages counts up from 1. A loader
     * only acts on a request for a page beyond its counter, so duplicate requests are dropped. For
     * example, with tailPages at 1 a request for 2 loads, a non-empty result moves tailPages to 2,
     * and a second queued 2 is ignored.
     */
    internal val headPages = AtomicInteger(0)
    internal val tailPages = AtomicInteger(0)
    /**
     * These flags are set once an end is found: an empty page, or a first load that was empty or
     * failed. Only refresh clears them.
     */
    internal val atHead = AtomicBoolean(false)
    internal val atTail = AtomicBoolean(false)
    /**
     * A send on a rendezvous channel waits until the loader receives it. The loader receives only
     * between loads, so requests are handled one at a time and in order.
     */
    internal val headChannel = Channel<Int>(Channel.RENDEZVOUS)
    internal val tailChannel = Channel<Int>(Channel.RENDEZVOUS)
    private var headJob: Job? = null
    private var tailJob: Job? = null

    /**
     * The channels are not closed, so a send still waiting is received by the next loader started.
     */
    private fun cancelLoaders() {
        headJob?.cancel()
        headJob = null
        tailJob?.cancel()
        tailJob = null
    }

    init {
        store.addActionListener(this)
    }

    /**
     * Receives the first page's size, or -1 when the first load fails.
     */
    open fun notifyInitialSize(size: Int) {}

    open fun notifyAtStart() {}

    open fun notifyAtLast() {}

    open fun notifyNewHead(value: Value) {}

    /** Provide a way to convert an item to its key */
    abstract fun key(item: Value): Key

    fun getItem(position: Int): Value {
        return store[position]
    }

    override fun getItemCount(): Int {
        return store.size
    }

    /**
     * An insert at index 0 comes from a prepend, so it also reports the new first item through
     * notifyNewHead.
     */
    override fun onAction(action: ItemStore.Action) {
        when (action) {
            is ItemStore.Action.Refreshed -> notifyDataSetChanged()
            is ItemStore.Action.Inserted -> {
                notifyItemRangeInserted(action.index, action.size)
                if (action.index == 0) {
                    notifyNewHead(store[0])
                }
            }
            is ItemStore.Action.Updated -> notifyItemChanged(action.index)
            else -> {}
        }
    }

    private var firstJob: Job? = null
    /**
     * Any earlier first-page job is cancelled so that only the latest refresh appends to the
     * store.
     */
    private fun launchRefresh(params: Key?) {
        firstJob?.cancel()
        firstJob = null
        firstJob = scope.launch(mainDispatcher) {
            Timber.v("loadFirst(page ${tailPages.get()})")

            // load the first page
            @Suppress("ControlFlowWithEmptyBody")
            val result = withContext(workerDispatcher) {
                loadPage(
                    params = PagingSource.LoadParams.Refresh(
                        key = params,
                        loadSize = pagingConfig.initialLoadSize,
                        placeholdersEnabled = pagingConfig.enablePlaceholders
                    )
                )
            }
            // startLoaders runs before the two requests because requests are only sent while a
            // loader job is active. An empty or failed first load marks both ends, so no requests
            // follow.
            when (result) {
                is PagingSource.LoadResult.Page -> {
                    notifyInitialSize(result.data.size)
                    Timber.v("notifyInitialSize(${result.data.size})")
                    if (result.data.isEmpty()) {
                        atHead.set(true)
                        notifyAtStart()
                        atTail.set(true)
                        notifyAtLast()
                    } else {
                        store.append(result.data)
                        startLoaders(result.prevKey, result.nextKey)
                        requestTail()
                        requestHead()
                    }
                }
                is PagingSource.LoadResult.Error -> {
                    notifyInitialSize(-1)
                    atHead.set(true)
                    notifyAtStart()
                    atTail.set(true)
                    notifyAtLast()
                }
                else -> { }
            }
            firstJob = null
        }
    }

    /** Coroutine that listens for head page requests. Will read entries in order. */
    @Suppress("ControlFlowWithEmptyBody")
    private fun launchHead(previous: Key) = scope.launch(mainDispatcher) {
        var nextKey: Key? = previous
        for (page in headChannel) {
            // Head pages are negative and decreasing, so a request qualifies when it is below the
            // counter. With headPages at -1, requestHead sends -2, which loads. compareAndSet
            // makes notifyAtStart fire once. An error clears nextKey, which stops loading but
            // leaves atHead false, so later requests are received and ignored.
            if (page < headPages.get()) {
                if (nextKey != null) {
                    Timber.v("loadBefore(page ${headPages.get()})")
                    // load the next page
                    val result = withContext(workerDispatcher) {
                        loadPage(
                            params = PagingSource.LoadParams.Prepend(
                                nextKey!!,
                                pagingConfig.pageSize,
                                pagingConfig.enablePlaceholders
                            )
                        )
                    }
                    when (result) {
                        is PagingSource.LoadResult.Page -> {
                            store.prepend(result.data)
                            if (result.data.isNotEmpty()) {
                                headPages.set(page)
                            } else if (atHead.compareAndSet(false, true)) {
                                notifyAtStart()
                                Timber.v("notifyAtStart")
                            }
                            // A prepend result's prevKey is stored as the key for the following
                            // prepend. A null key stops further head loads without setting atHead.
                            nextKey = result.prevKey
                        }
                        else -> nextKey = null
                    }
                }
            }
        }
    }

    /** Coroutine that listens for tail page requests. Will read entries in order. */
    @Suppress("ControlFlowWithEmptyBody")
    private fun launchTail(next: Key) = scope.launch(mainDispatcher) {
        var nextKey: Key? = next
        for (page in tailChannel) {
            // This mirrors the head loader with positive, increasing pages. An empty page sets
            // atTail once, and an error clears nextKey without setting atTail.
            if (page > tailPages.get()) {
                if (nextKey != null) {
                    Timber.v("loadAfter(page ${tailPages.get()})")
                    // load the next page
                    val result = withContext(workerDispatcher) {
                        loadPage(
                            params = PagingSource.LoadParams.Append(
                                nextKey!!,
                                pagingConfig.pageSize,
                                pagingConfig.enablePlaceholders
                            )
                        )
                    }
                    when (result) {
                        is PagingSource.LoadResult.Page -> {
                            store.append(result.data)
                            if (result.data.isNotEmpty()) {
                                tailPages.set(page)
                            } else if (atTail.compareAndSet(false, true)) {
                                notifyAtLast()
                                Timber.v("notifyAtLast")
                            }
                            nextKey = result.nextKey
                        }
                        else -> nextKey = null
                    }
                }
            }
        }
    }

    /**
     * The source is read into a local value so the null check and the load use the same instance
     * even if pagingSource is reassigned meanwhile. A missing source yields an Error result rather
     * than throwing.
     */
    internal suspend fun loadPage(
        params: PagingSource.LoadParams<Key>
    ): PagingSource.LoadResult<Key, Value> {
        val pagingSource = this.pagingSource
        if (pagingSource == null) {
            return PagingSource.LoadResult.Error(IllegalStateException("Missing pagingSource"))
        }
        val result = pagingSource.load(params)
        if (result is PagingSource.LoadResult.Error) {
            Timber.e(result.throwable, "load")
        }
        return result
    }

    /**
     * With prefetchDistance 5 and 100 items, positions 0 to 5 request a head page and positions 95
     * to 99 request a tail page. Binding then goes to the two-argument onBindViewHolder that
     * subclasses implement.
     */
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (position <= pagingConfig.prefetchDistance) {
            requestHead()
        }
        if (position + pagingConfig.prefetchDistance >= itemCount) {
            requestTail()
        }
        onBindViewHolder(holder, position)
    }

    /**
     * focusKey becomes the Refresh key of the first load. Without a source, the store stays empty
     * and no load starts.
     */
    fun refresh(
        focusKey: Key? = null
    ) {
        val size = itemCount
        store.clear()
        if (size > 0) {
            notifyDataSetChanged()
        }
        atHead.set(false)
        atTail.set(false)
        tailPages.set(0)
        headPages.set(0)
        cancelLoaders()
        if (pagingSource != null) {
            launchRefresh(focusKey)
        }
    }

    /**
     * The default page is one step past the current head counter. Sending from a launched
     * coroutine keeps the binding thread from suspending on the rendezvous channel.
     */
    private fun requestHead(page: Int = headPages.get() - 1) {
        if (!atHead.get() && headJob?.isActive == true) {
            scope.launch {
                headChannel.send(page)
            }
        }
    }

    private fun requestTail(page: Int = tailPages.get() + 1) {
        if (!atTail.get() && tailJob?.isActive == true) {
            scope.launch {
                tailChannel.send(page)
            }
        }
    }

    /**
     * Counters start at -1 and 1 so that the first requests, for -2 and 2, pass the loaders'
     * checks. A null key starts no loader in that direction, and requests toward it are then
     * dropped.
     */
    internal fun startLoaders(
        previousKey: Key?,
        nextKey: Key?
    ) {
        headPages.set(-1)
        tailPages.set(1)
        cancelLoaders()
        if (nextKey != null) {
            tailJob = launchTail(nextKey)
        }
        if (previousKey != null) {
            headJob = launchHead(previousKey)
        }
    }

    /**
     * The store reports the change as an Updated action, which onAction turns into
     * notifyItemChanged.
     */
    fun update(value: Value) {
        store.update(value)
    }
}
