/*
 * Keeps the user's settings in a Preferences DataStore and exposes each one as a Flow that yields
 * a fallback value until the key is written. Reads go through getFlow. Local writes go through
 * setValue, which can also ask the WorkScheduler to save the preferences. Remote changes come in
 * through onDocumentUpdate, which copies three "today" fields from a Firestore document into the
 * store. The instance registers itself with the database wrapper and the PrefsService while it is
 * being built.
 */
package org.valnoria.gliv.model.datastore

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import com.google.firebase.firestore.DocumentSnapshot
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.datastore.migration.UserMigration
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.webservice.firebase.FirestoreService
import org.valnoria.gliv.model.webservice.firebase.PrefsService
import org.valnoria.gliv.work.WorkScheduler

@Singleton
class UserPreferenceDataSource @Inject constructor(
    val application: Application,
    @AppScope val appScope: CoroutineScope,
    dbManager: UserDatabaseWrapper,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    prefsService: PrefsService,
    val workScheduler: WorkScheduler,
) : UserDatabaseWrapper.DbClearListener, FirestoreService.OnDocumentUpdate {

    /**
     * The store is named "userSettings". If the file is corrupt, the error is logged and the store
     * is replaced with empty preferences, so every flow falls back to its default. UserMigration
     * runs before the store's data is first read.
     */
    private val Application.dataStore: DataStore<Preferences> by preferencesDataStore(name = "userSettings", corruptionHandler = ReplaceFileCorruptionHandler {
        Logger.e("Datastore Corrupted", it)
        emptyPreferences()
    }, produceMigrations = {
        listOf(UserMigration(dbManager))
    })

    /**
     * Registering here is what makes the database wrapper and PrefsService call onDbCleared and
     * onDocumentUpdate on this instance.
     */
    init {
        dbManager.addDbClearListener(this)
        prefsService.listenerAdd(this)
    }

    /**
     * The string passed to each key is the name stored on disk, and it can differ from the
     * constant's name, as with SHOW_COMPLETED and "filterShowCompleted". Changing a string orphans
     * the values already saved under the old one.
     */
    object Keys {
        val GALLERY_LIMIT_SHOWN = booleanPreferencesKey("galleryLimitShown")
        val LAST_ANNOUNCEMENT_REQUEST = stringPreferencesKey("lastAnnouncementRequest")
        val LAST_NOTIFICATION_REQUEST_TIME = stringPreferencesKey("lastNotificationRequestTime")
        val LAST_SELECTED_CHILD_ID = stringPreferencesKey("lastSelectedChildId")
        val LAST_UNIT_REQUEST = stringPreferencesKey("lastUnitRequest")
        val LAST_UPDATE_REQUEST = stringPreferencesKey("lastUpdatesRequest")
        val SHOW_ACTIVITY_IDEAS = booleanPreferencesKey("showActivityIdeas")
        val SHOW_ALL_CONTENT = booleanPreferencesKey("showAllContent")
        val SHOW_ARTICLES = booleanPreferencesKey("showArticles")
        val SHOW_CHILD_ACTIVITIES = booleanPreferencesKey("showChildActivities")
        val SHOW_COMPLETED = booleanPreferencesKey("filterShowCompleted")
        val SHOW_GOAL_IDEAS = booleanPreferencesKey("showGoalIdeas")
        val SHOW_IMAGES = booleanPreferencesKey("showImages")
        val SHOW_INTELLECTUAL = booleanPreferencesKey("showIntellectual")
        val SHOW_MUSIC = booleanPreferencesKey("showMusic")
        val SHOW_NOTE_LOCATION = booleanPreferencesKey("showNoteLocation")
        val SHOW_PHYSICAL = booleanPreferencesKey("showPhysical")
        val SHOW_SOCIAL = booleanPreferencesKey("showSocial")
        val SHOW_SPIRITUAL = booleanPreferencesKey("showSpiritual")
        val SHOW_VIDEOS = booleanPreferencesKey("showVideos")
        val TODAY_RANGE = stringPreferencesKey("todayRange")
        val UPDATES_VERSION = intPreferencesKey("updatesVersion")
    }

    /**
     * Defaults from PreferenceDefaults are turned into strings with toString() so they fit the
     * string keys.
     */
    val lastAnnouncementRequestFlow: Flow<String> = getFlow(Keys.LAST_ANNOUNCEMENT_REQUEST, PreferenceDefaults.LAST_ANNOUNCEMENT_REQUEST.toString())
    val lastNotificationRequestTimeFlow: Flow<String> = getFlow(Keys.LAST_NOTIFICATION_REQUEST_TIME, PreferenceDefaults.LAST_NOTIFICATION_REQUEST_TIME.toString())
    /**
     * The stored text, or the default's text, is turned into a Uuid on every emission.
     */
    val lastSelectedChildId: Flow<Uuid> = getFlow(Keys.LAST_SELECTED_CHILD_ID, PreferenceDefaults.LAST_SELECTED_CHILD_ID.toString()).map {
        it.getUuid()
    }
    val lastUnitRequestFlow: Flow<String> = getFlow(Keys.LAST_UNIT_REQUEST, PreferenceDefaults.LAST_UNIT_REQUEST.toString())
    val lastUpdatesRequestFlow: Flow<String> = getFlow(Keys.LAST_UPDATE_REQUEST, PreferenceDefaults.LAST_UPDATE_REQUEST.toString())
    val showActivityIdeasFlow: Flow<Boolean> = getFlow(Keys.SHOW_ACTIVITY_IDEAS, false)
    val showAllContentFlow: Flow<Boolean> = getFlow(Keys.SHOW_ALL_CONTENT, true)
    val showArticlesFlow: Flow<Boolean> = getFlow(Keys.SHOW_ARTICLES, true)
    val showChildActivitiesFlow: Flow<Boolean> = getFlow(Keys.SHOW_CHILD_ACTIVITIES, true)
    val showCompletedFlow: Flow<Boolean> = getFlow(Keys.SHOW_COMPLETED, true)
    val showGoalIdeasFlow: Flow<Boolean> = getFlow(Keys.SHOW_GOAL_IDEAS, false)
    val showImagesFlow: Flow<Boolean> = getFlow(Keys.SHOW_IMAGES, true)
    val showIntellectualFlow: Flow<Boolean> = getFlow(Keys.SHOW_INTELLECTUAL, true)
    val showMusicFlow: Flow<Boolean> = getFlow(Keys.SHOW_MUSIC, true)
    val showNoteLocationFlow: Flow<Boolean> = getFlow(Keys.SHOW_NOTE_LOCATION, true)
    val showPhysicalFlow: Flow<Boolean> = getFlow(Keys.SHOW_PHYSICAL, true)
    val showSocialFlow: Flow<Boolean> = getFlow(Keys.SHOW_SOCIAL, true)
    val showSpiritualFlow: Flow<Boolean> = getFlow(Keys.SHOW_SPIRITUAL, true)
    val showVideosFlow: Flow<Boolean> = getFlow(Keys.SHOW_VIDEOS, true)
    /**
     * The range is stored by its enum name. That matches what onDocumentUpdate writes and what
     * FilterRange.valueOf can parse back.
     */
    val todayRangeFlow: Flow<String> = getFlow(Keys.TODAY_RANGE, PreferenceDefaults.TODAY_RANGE.name)
    val galleryLimitShownFlow: Flow<Boolean> = getFlow(Keys.GALLERY_LIMIT_SHOWN, false)
    /**
     * This reads 0 until some caller stores an updates version.
     */
    val updatesVersionFlow: Flow<Int> = getFlow(Keys.UPDATES_VERSION, 0)

    /**
     * Each emission of the store is a full Preferences snapshot, so every flow is told about a
     * write to any key. distinctUntilChanged drops repeats: after a write to SHOW_MUSIC,
     * showArticlesFlow maps to the same true and emits nothing. When a key is absent, defaultValue
     * is emitted.
     */
    fun <T> getFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        return application.dataStore.data
            .map {
                it[key] ?: defaultValue
            }
            .distinctUntilChanged()
    }

    override fun onDbCleared() {
        emptyPreferences()
    }

    override fun onDocumentUpdate(snap: DocumentSnapshot) {
        // The work runs on appScope with the IO dispatcher, so the write is not tied to the
        // caller's lifetime.
        appScope.launch(ioDispatcher) {
            // The dotted strings are Firestore field paths into the nested "today" map. If a field
            // is missing or is not a boolean, the value becomes true.
            val showChildrenActivities = snap.getBoolean("today.showChildrenActivities") ?: true
            val showCompleted = snap.getBoolean("today.showCompleted") ?: true
            // Unknown range names fall back to the default range
            val range = snap.getString("today.range")?.let {
                try {
                    FilterRange.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: PreferenceDefaults.TODAY_RANGE
            // One edit block writes all three keys in a single transaction. Readers therefore
            // never see a mix of old and new values from the same document.
            application.dataStore.edit {
                it[Keys.SHOW_CHILD_ACTIVITIES] = showChildrenActivities
                it[Keys.SHOW_COMPLETED] = showCompleted
                it[Keys.TODAY_RANGE] = range.name
            }
        }
    }

    /**
     * edit suspends until the new value is stored and returns the resulting snapshot. The sync
     * request is made only after that, so whatever savePrefs triggers runs after this value is in
     * the store.
     */
    suspend fun <T> setValue(key: Preferences.Key<T>, value: T, sync: Boolean): Preferences {
        val preferences = application.dataStore.edit {
            it[key] = value
        }

        if (sync) {
            workScheduler.savePrefs()
        }
        return preferences
    }
}
