/*
 * Keeps user preferences in an in-memory string map, mirrors every change into the local user
 * database, and syncs the three "today." filter settings with a remote document. At construction
 * it registers for database-clear events and, on an IO coroutine, reloads the map from stored rows
 * before subscribing to remote updates. Local writes persist asynchronously and schedule a remote
 * save only for synced keys. Remote snapshots are applied with saving suppressed, and save()
 * pushes the current today filters.
 */
package org.valnoria.gliv.model.pref

import com.google.firebase.firestore.DocumentSnapshot

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.valnoria.gliv.mgr.WorkScheduler
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.db.base.DatabaseManager
import org.valnoria.gliv.model.db.util.runTransaction
import org.valnoria.gliv.model.db.pref.Datum
import org.valnoria.gliv.model.db.pref.DatumDao
import org.valnoria.gliv.model.ws.firebase.FirestoreService
import org.valnoria.gliv.model.ws.firebase.PrefsService

@Singleton
class UserPrefs
@Inject
constructor(private val dbManager: DatabaseManager, private val prefsService: PrefsService, private val workScheduler: WorkScheduler) : MapPrefs(), FirestoreService.OnDocumentUpdate, DatabaseManager.DbClearListener, CoroutineScope {

    // Looked up on each access rather than cached, so it follows whatever userDb the manager
    // currently holds.
    private val datumDao: DatumDao
        get() = dbManager.userDb.datumDao

    var noteLocationFlag by MapPref(false)
    var naiIntroShown by MapPref(false)

    // Every launch in this class runs on the IO dispatcher.
    override val coroutineContext: CoroutineDispatcher
        get() = Dispatchers.IO

    var filterArticles by MapPref(true, prefix = "discover.")
    var filterVideos by MapPref(true, prefix = "discover.")
    var filterImages by MapPref(true, prefix = "discover.")
    var filterMusic by MapPref(true, prefix = "discover.")
    var filterGoalIdeas by MapPref(false, prefix = "discover.")
    var filterActivityIdeas by MapPref(false, prefix = "discover.")
    var filterSpiritual by MapPref(true, prefix = "discover.")
    var filterSocial by MapPref(true, prefix = "discover.")
    var filterIntellectual by MapPref(true, prefix = "discover.")
    var filterPhysical by MapPref(true, prefix = "discover.")
    var filterAllContent by MapPref(true, prefix = "discover.")

    var filterShowChildrenActivities by MapPref(DEFAULT_SHOW_CHILDREN_ACTIVITIES, prefix = "today.")
    var filterShowCompleted by MapPref(DEFAULT_SHOW_COMPLETED, prefix = "today.")
    var filterShowRange by MapPref(DEFAULT_RANGE, converter = MapPrefs.FilterRangeTransformer, prefix = "today.")
    var filterMyFavorites by MapPref(true, prefix = "discover.")

    // False while values from the remote document are applied, so they don't trigger a remote save
    private var allowSave = true

    init {
        dbManager.addClearListener(this)
        load()
    }

    override fun onDbCleared() {
        clear()
    }

    // Remote changes to the preferences document arrive here.
    override fun onDocumentUpdate(snap: DocumentSnapshot) {
        load(snap)
    }

    // Uses super.clear and super.put so rows read from the database are not written back or
    // scheduled for a remote save. The listener is added only after the local load, so a remote
    // snapshot cannot be wiped by the clear.
    private fun load() = launch {
        synchronized(lock) {
            super.clear()
            runBlocking {
                dbManager.userDb.datumDao.findAll().forEach { super.put(it.key, it.value) }
            }
        }
        prefsService.listenerAdd(this@UserPrefs)
    }

    private fun load(document: DocumentSnapshot) {
        synchronized(lock) {
            allowSave = false
            // A field missing from the document keeps its current value.
            filterShowChildrenActivities = document.getBoolean("today.showChildrenActivities") ?: filterShowChildrenActivities
            filterShowCompleted = document.getBoolean("today.showCompleted") ?: filterShowCompleted
            // If the range is absent, the current range is used as the fallback, or DEFAULT_RANGE
            // if that is null.
            filterShowRange = FilterRange.fromString(document.getString("today.range"), filterShowRange ?: DEFAULT_RANGE)
            allowSave = true
        }
    }

    override fun put(key: String, value: String): String? {
        // Captured before launching because the coroutine runs later, when allowSave may already
        // be true again.
        val allowSendSave = allowSave
        launch {
            datumDao.save(Datum(key, value))
            if (allowSendSave && isSavedKey(key)) {
                workScheduler.schedulePrefsSave()
            }
        }
        return super.put(key, value)
    }

    override fun putAll(from: Map<out String, String>) {
        val allowSendSave = allowSave
        launch {
            // Becomes true if any key in the batch is synced, so one save is scheduled for the
            // whole batch.
            var sync = false
            dbManager.userDb.runTransaction {
                from.onEach {
                    sync = sync or isSavedKey(it.key)
                    datumDao.save(Datum(it.key, it.value))
                }
            }
            if (allowSendSave && sync) {
                workScheduler.schedulePrefsSave()
            }
        }
        super.putAll(from)
    }

    override fun remove(key: String): String? {
        val allowSendSave = allowSave
        launch {
            datumDao.delete(key)
            if (allowSendSave && isSavedKey(key)) {
                workScheduler.schedulePrefsSave()
            }
        }
        return super.remove(key)
    }

    fun save() {
        // Reads the three values under the lock so they are sent as one consistent set, with
        // defaults for nulls.
        synchronized(lock) {
            prefsService.todayUpdate(filterShowRange ?: DEFAULT_RANGE, filterShowCompleted ?: DEFAULT_SHOW_COMPLETED, filterShowChildrenActivities ?: DEFAULT_SHOW_CHILDREN_ACTIVITIES)
        }
    }

    companion object {
        const val DEFAULT_SHOW_CHILDREN_ACTIVITIES = true
        const val DEFAULT_SHOW_CIRCLES = true
        const val DEFAULT_SHOW_COMPLETED = true
        val DEFAULT_RANGE = FilterRange.DAY
        private val SYNCED_KEYS = arrayOf(
                "showChildrenActivities".lowercase(Locale.US),
                "showCompleted".lowercase(Locale.US),
                "range".lowercase(Locale.US)
                                         )

        /**
         * Matching is case-insensitive and by suffix. For example, "today.range" lowercases to
         * "today.range", which ends with "range", so it returns true.
         */
        fun isSavedKey(key: String): Boolean {
            val lc = key.lowercase(Locale.US)
            return SYNCED_KEYS.any { lc.endsWith(it) }
        }
    }

}
