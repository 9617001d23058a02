/*
 * Acts as a Paging RemoteMediator that fills the local circle post table from the remote post
 * service and keeps it live. Each load fetches one page anchored on the first or last loaded item
 * and saves it in one transaction. It then recomputes the grouping flags and date headers of every
 * saved post and its neighbours, and starts a listener over the fetched time range. A refresh
 * cancels all earlier listeners once its page arrives, and the oldest and newest posts seen are
 * kept as fallback anchors between loads.
 */
package org.valnoria.gliv.model.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import co.touchlab.kermit.Logger

import com.google.firebase.Timestamp

import java.io.IOException
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant

import kotlin.time.Duration

import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.user.circles.CirclePost
import org.valnoria.gliv.model.db.user.circles.asCirclePost
import org.valnoria.gliv.model.db.user.circles.asPostPlus
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.webservice.firebase.PostService
import org.valnoria.gliv.ui.util.between
import org.valnoria.gliv.util.ext.EPOCH
import org.valnoria.gliv.util.ext.formatLong
import org.valnoria.gliv.util.ext.safeCollect
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.util.ext.toTimestamp
import org.valnoria.mobile.log.CrashLogException

/**
 * A null threadId selects the root-post queries in onChanged; a non-null one selects the queries
 * for that thread.
 */
@OptIn(ExperimentalPagingApi::class)
class CirclePostMediator(
    private val circle: Circle,
    private val threadId: String?,
    private val userId: String,
    private val coroutineScope: CoroutineScope,
    private val dbManager: UserDatabaseWrapper,
    private val postService: PostService,
    private val userManager: UserManager,
    private val newestPostUpdated: (Boolean) -> Unit,
) : RemoteMediator<PostPlus, CirclePost>() {

    /**
     * Widest post range seen since initialize, used as the anchor when the paging state holds no
     * items.
     */
    private var newestPost : PostPlus? = null
    private var oldestPost : PostPlus? = null

    /**
     * Listener jobs started by startListener, added and cleared only under synchronized(jobs).
     */
    private val jobs = ArrayList<Job>()

    /**
     * Resets the tracked range so every new mediator run starts from a full refresh.
     */
    override suspend fun initialize(): InitializeAction {
        newestPost = null
        oldestPost = null
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<PostPlus, CirclePost>): MediatorResult {
        // Turns a name such as "APPEND" into "Append", used only in log text.
        val simpleName = loadType.name.lowercase(Locale.ROOT).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

        // At most one of these is set per load; a refresh leaves both null, so postsPage gets no
        // bound.
        var inclusivePrependPost: PostPlus? = null
        var inclusiveAppendPost: PostPlus? = null

        val pageSize = when (loadType) {
            LoadType.APPEND -> {
                // With neither a last item nor a tracked oldest post there is nothing to page
                // from, so appending reports the end at once.
                inclusiveAppendPost = state.lastItemOrNull()?.asPostPlus ?: oldestPost
                if (inclusiveAppendPost == null) {
                    Logger.d { "Append done (no oldest)" }
                    return MediatorResult.Success(true)
                }
                state.config.pageSize
            }
            LoadType.PREPEND -> {
                inclusivePrependPost = state.firstItemOrNull()?.asPostPlus ?: newestPost
                if (inclusivePrependPost == null) {
                    Logger.d { "Prepend done (no newest)" }
                    return MediatorResult.Success(true)
                }
                state.config.pageSize
            }
            // Refresh asks for initialLoadSize rather than pageSize.
            LoadType.REFRESH -> state.config.initialLoadSize
        }

        Logger.d { "$simpleName $pageSize posts ${ (inclusiveAppendPost ?: inclusivePrependPost)?.post?.timestamp?.toLocalDateTime() }" }

        // A null result becomes an Error, while an empty list is handled below as a successful end
        // of paging.
        val newPosts = postService.postsPage(circle, threadId?.let { Uuid(it) }, Uuid(userId), inclusivePrependPost?.post?.timestamp, inclusiveAppendPost?.post?.timestamp, pageSize)
            ?: return MediatorResult.Error(IOException("No posts found"))

        // Listeners are stopped only after the fetch succeeded, so a failed refresh leaves the old
        // ones running.
        if (loadType == LoadType.REFRESH) stopListeners()

        dbManager.runUserTransaction { db ->
            Logger.d { "${simpleName}ed ${newPosts.size} posts ${newPosts.firstOrNull()?.post?.timestamp?.toLocalDateTime()} <-> ${newPosts.lastOrNull()?.post?.timestamp?.toLocalDateTime()}" }
            // Saving before regrouping lets the neighbour queries in onChanged see the new posts.
            db.circlePostDao().save(*newPosts.map { it.asCirclePost }.toTypedArray())
            for (changedPost in newPosts) onChanged(changedPost)
        }

        if (newPosts.isNotEmpty()) {
            // These locals shadow the fields, which is why the fields are reached through
            // this@CirclePostMediator.
            val oldestPost = newPosts.minBy { it.post.timestamp }
            val newestPost = newPosts.maxBy { it.post.timestamp }

            startListener(oldestPost.post.timestamp, newestPost.post.timestamp, loadType == LoadType.PREPEND)

            // Example: a tracked oldest of 10:00 and a page oldest of 09:00 gives 10:00 > 09:00,
            // so the field moves to the page post.
            val oldestDate = this@CirclePostMediator.oldestPost?.post?.timestamp ?: Timestamp(Date())
            val newestDate = this@CirclePostMediator.newestPost?.post?.timestamp ?: Instant.EPOCH.toTimestamp()
            if (this@CirclePostMediator.oldestPost == null || oldestDate > oldestPost.post.timestamp) {
                this@CirclePostMediator.oldestPost = oldestPost
            }
            if (this@CirclePostMediator.newestPost == null || newestDate < newestPost.post.timestamp) {
                this@CirclePostMediator.newestPost = newestPost
            }
        } else if (loadType != LoadType.APPEND) {
            // An empty refresh or prepend still listens, open-ended, from the first item's time or
            // from now, so posts that arrive later are picked up.
            val timestamp = state.firstItemOrNull()?.timestamp ?: Timestamp(Date())
            startListener(timestamp, null, true)
        }

        // An empty page ends pagination in this direction.
        return MediatorResult.Success(
            endOfPaginationReached = newPosts.isEmpty()
        ).also { Logger.d { "$simpleName success ${it.endOfPaginationReached}" } }
    }

    /**
     * Walks a stack starting at changedPost. For each item it finds the nearest older and newer
     * stored posts, then sets keepWithOlder/keepWithNewer when the neighbour has the same user,
     * the same local date and a gap under GROUPING_DURATION. A neighbour is pushed only when its
     * stored flag or header disagrees, or when the item is archived.
     */
    private suspend fun onChanged(changedPost: PostPlus) {
        val set = mutableSetOf<Uuid>()

        val stack = mutableListOf(changedPost)
        while (stack.isNotEmpty()) {
            val item = stack.removeLast()
            val dao = dbManager.getDatabase().circlePostDao()

            val newer = if (threadId == null) dao.findByCircleNewerRoot(circle.id, item.post.timestamp, 1).firstOrNull()
            else dao.findByCircleNewerThread(circle.id, Uuid(threadId), item.post.timestamp, 1).firstOrNull()
            val older = if (threadId == null) dao.findByCircleOlderRoot(circle.id, item.post.timestamp, 1).firstOrNull()
            else dao.findByCircleOlderThread(circle.id, Uuid(threadId), item.post.timestamp, 1).firstOrNull()

            var older_ = older?.asPostPlus
            val item_ = item
            var newer_ = newer?.asPostPlus

            val olderDate = older_?.post?.timestamp?.toLocalDateTime()?.date
            val itemDate = item_.post.timestamp.toLocalDateTime().date
            val newerDate = newer_?.post?.timestamp?.toLocalDateTime()?.date

            val olderIsDuration = older_?.post?.timestamp?.toLocalDateTime()
                ?.let { Duration.between(it, item_.post.timestamp.toLocalDateTime()) < PostGrouper.GROUPING_DURATION } == true
            val newerIsDuration = newer_?.post?.timestamp?.toLocalDateTime()
                ?.let { Duration.between(item_.post.timestamp.toLocalDateTime(), it) < PostGrouper.GROUPING_DURATION } == true

            // Example: item at 10:00 and older at 09:58, both from user A on the same day; if 2
            // minutes is under GROUPING_DURATION, keepWithOlder is true.
            val keepWithOlder = older_?.post?.userId?.let { item_.post.userId == it } == true && itemDate == olderDate && olderIsDuration
            val keepWithNewer = newer_?.post?.userId?.let { item_.post.userId == it } == true && itemDate == newerDate && newerIsDuration

            // A post with no older neighbour has a null olderDate, so it always gets a header.
            val dateHeader = if (itemDate == olderDate) null else itemDate.formatLong()
            // This is the header the newer neighbour should have given the item's date, compared
            // with its stored value below.
            val newerDateHeader = if (itemDate != newerDate && newerDate != null) newerDate.formatLong() else null

            // Neighbours whose grouping already matches need no further processing (unless the item is archived)
            if (newer_ != null && keepWithNewer == newer_.keepWithOlder && newerDateHeader == newer_.dateHeader && !item_.isArchived) {
                newer_ = null
            }
            val changedItem = item_.copy(dateHeader = dateHeader, keepWithOlder = keepWithOlder, keepWithNewer = keepWithNewer)
            if (older_ != null && keepWithOlder == older_.keepWithNewer && !item_.isArchived) {
                older_ = null
            }

            val changes = StoreChange(
                older_,
                changedItem,
                newer_,
            )

            // Only recomputed items that differ from the input are written, and only their ids
            // enter the set.
            if (changes.item != item && changes.item != null) {
                dao.save(changes.item.asCirclePost)
                set.add(changes.item.post.id)
            }

            // Reaching an id that was already rewritten means the propagation looped, so it is
            // logged instead of pushed again.
            changes.older?.let { older ->
                if (set.contains(older.post.id)) Logger.e(CrashLogException("CirclePostMediator Older change was already done")) { "Older change was already done!" }
                else stack.add(older)
            }
            changes.newer?.let { newer ->
                if (set.contains(newer.post.id)) Logger.e(CrashLogException("CirclePostMediator Newer change was already done")) { "Newer change was already done!" }
                else stack.add(newer)
            }
        }
    }

    /**
     * Saves and regroups the local copy first so the change shows at once, then refetches the post
     * and does the same again. It returns early if there is no account user or no remote copy.
     */
    suspend fun postUpdate(updatedPost: PostPlus) {
        val userId = userManager.getAccountUserId() ?: return
        Logger.d { "Updated  $updatedPost" }
        dbManager.getDatabase().circlePostDao().save(updatedPost.asCirclePost)
        onChanged(updatedPost)
        // The last argument is true exactly when threadId is set.
        val post = postService.postPlusGet(circle, updatedPost.post.id, userId, threadId?.let { true } ?: false) ?: return
        dbManager.getDatabase().circlePostDao().save(post.asCirclePost)
        onChanged(post)
    }

    /**
     * Each job collects postsFlow for the given range. A batch with posts is saved, archived rows
     * are cleared and the batch is regrouped, all in one transaction. An empty batch is skipped.
     */
    private fun startListener(since: Timestamp, until: Timestamp?, atStart: Boolean) {
        // jobNum only labels log lines.
        val jobNum = jobs.size + 1
        Logger.d { "start listener(since ${since.toLocalDateTime()}, until ${until?.toLocalDateTime()}) job $jobNum" }
        val job = coroutineScope.launch {
            postService.postsFlow(circle, threadId, since, until, userId).safeCollect {
                val oldest = it.minByOrNull { p -> p.post.timestamp } ?: return@safeCollect
                val newest = it.maxByOrNull { p -> p.post.timestamp } ?: return@safeCollect
                Logger.d { "job $jobNum: received ${it.size} post update(s) from ${oldest.post.timestamp.toLocalDateTime()} to ${newest.post.timestamp.toLocalDateTime()}" }
                dbManager.runUserTransaction { db ->
                    db.circlePostDao().save(*it.map { it.asCirclePost }.toTypedArray())
                    db.circlePostDao().clearArchived()
                    if (atStart) {
                        Logger.d { "newest post updated" }
                        // Only listeners started at the start of the list report, passing whether
                        // the newest post in the batch is the user's own.
                        newestPostUpdated(newest.isMine)
                    }
                    for (changedPost in it) onChanged(changedPost)
                }
            }
        }

        synchronized(jobs) {
            jobs.add(job)
        }
    }

    /**
     * Cancels every listener job and empties the list, so later starts begin numbering from 1.
     */
    private fun stopListeners() {
        Logger.d { "stop all listeners" }
        synchronized(jobs) {
            for (job in jobs) {
                job.cancel()
            }
            jobs.clear()
        }
    }

}
