/*
 * Keeps app-wide device settings in one Preferences DataStore and exposes them as typed,
 * deduplicated flows, with suspend setters to write them. Every read flow comes from getValue.
 * getValue maps the shared data stream to one key, falls back to a default, and drops repeated
 * values. Several flows then turn the stored text into an enum, Uuid, Instant or list. Writes go
 * through setValue, or through edit blocks that apply a callable built from the setter's arguments
 * to the mutable preferences. migrate starts MigrateRunner on the application scope.
 */
package org.valnoria.gliv.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import androidx.datastore.preferences.core.longPreferencesKey as longKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.data.ActivityFilter
import org.valnoria.gliv.model.data.UIMode
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.datastore.migration.AppMigration
import org.valnoria.gliv.model.datastore.type.DisplayThemeType
import org.valnoria.gliv.model.repository.update.AnnouncementKeys
import org.valnoria.gliv.ux.event.location.RecentLocation
import org.valnoria.gliv.ux.nav.NavItem

/**
 * Injected as a singleton, so all callers share this instance and the flows built on its
 * DataStore.
 */
@Singleton
class DevicePreferenceDataSource @Inject constructor(
    val application: Application,
    @AppScope private val appScope: CoroutineScope,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * The store lives in the file named "settings". The SharedPreferences migration reads
     * "glivPrefs", but its lambda returns currentData unchanged, so no old value is copied into
     * the store.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "settings",
        corruptionHandler = ReplaceFileCorruptionHandler { ex ->
            Logger.e(ex) { "Datastore Corrupted" }
            // Replacing a corrupted file with empty preferences makes every getValue flow emit its
            // default until something is written again.
            emptyPreferences()
        },
        produceMigrations = { context ->
            listOf(
                SharedPreferencesMigration(context, "glivPrefs") { _: SharedPreferencesView, currentData: Preferences ->
                    currentData
                },
            )
        },
    )

    /**
     * These names are the keys on disk, so renaming one strands any value saved under the old
     * name. Each key's type must match the default passed to getValue and the value passed to
     * setValue.
     */
    object Keys {
        val ACTIVITY_RANGE = stringKey("activityRange")
        val BACKEND_LANE = stringKey("backendLane")
        val DEFAULT_COLLECTION_CREATED = booleanKey("defaultCollection")
        val DEVELOPER_MODE = booleanKey("developerMode")
        val ENABLE_DISCOVER = booleanKey("enableDiscover")
        val ENABLE_FEED = booleanKey("enableFeedPrefs")
        val FIRST_GOAL_COMPLETED_CELEBRATED = booleanKey("firstGoalCompletedCelebrated")
        val FORCED_LOGIN = booleanKey("forcedLogin")
        val HTTP_LOG_LEVEL = stringKey("httpLogLevel")
        val IS_FRESH_INSTALL = booleanKey("isFreshInstall")
        val LAST_ANNOUNCEMENT_ID = stringKey("lastAnnouncementId")
        val LAST_ANNOUNCEMENT_TIME = stringKey("lastAnnouncementTime")
        val LAST_ANNOUNCEMENT_VIEWED = stringKey("lastAnnouncementViewed")
        val LAST_CIRCLE_VIEWED = stringKey("lastCircleViewed")
        val LAST_ERROR_DETAILS = stringKey("lastErrorDetails")
        val LAST_ERROR_MESSAGE = stringKey("lastErrorMessage")
        val LAST_ERROR_TIME = longKey("lastErrorTime")
        val LAST_URL = stringKey("lastUrl")
        val MIGRATION = intKey("migration")
        val MIN_ANDROID_VERSION = intKey("minAndroidVersion")
        val NAV_PAGE = stringKey("navPage")
        val NEXT_SESSION_REFRESH = longKey("nextSessionRefresh")
        val ON_BOARDING_COMPLETE = booleanKey("onBoardingComplete")
        val PREVIEW_ENABLED = booleanKey("previewEnable")
        val PREVIEW_VISIBLE = booleanKey("previewVisible")
        val PROXY_ACCOUNT_ID = stringKey("proxyAccountId")
        val PROXY_ACCOUNT_CALLING = stringKey("proxyAccountCalling")
        val PROXY_ACCOUNT_NAME = stringKey("proxyAccountName")
        val PROXY_INDIVIDUAL_ID = stringKey("proxyIndividualId")
        val PUSH_TOKEN = stringKey("pushToken")
        // The legacy comma-separated list of locations. setRecentLocations blanks it and writes
        // the JSON list under RECENT_LOCATIONS_RESULTS.
        val RECENT_LOCATIONS = stringKey("recentLocations")
        val RECENT_LOCATIONS_RESULTS = stringKey("recentLocationsResults")
        val SEEN_UPDATES_IDS = stringKey("seenUpdatesIds")
        val THEME = stringKey("theme")
        val UI_MODE = stringKey("uiMode")
        val UPDATES_VIEWED_TIME = stringKey("updatesViewedTime")
        val USER_TOKEN = stringKey("userToken")
        val WHATS_NEW_PUBLISHED_DATE = stringKey("whatsNewPublishDateKey")
        val WHATS_NEW_SHOWN = booleanKey("whatsNewShown")
    }

    companion object {
        /**
         * Built lazily on first access, and holds no AppMigration.
         */
        val migrations by lazy { emptyList<AppMigration>() }
    }

    /**
     * valueOf throws on any stored name that is not an ActivityFilter constant, so renaming a
     * constant breaks reading values saved under the old name. The same holds for NavItem,
     * DisplayThemeType and UIMode below.
     */
    val activityFilterFlow =
        getValue(Keys.ACTIVITY_RANGE, "ALL").map { ActivityFilter.valueOf(it) }

    val backendLaneFlow = getValue(Keys.BACKEND_LANE, PreferenceDefaults.BACKEND_LANE)

    val enableDiscoverFlow = getValue(Keys.ENABLE_DISCOVER, true)

    val firstGoalCompletedCelebratedFlow =
        getValue(Keys.FIRST_GOAL_COMPLETED_CELEBRATED, false)

    /**
     * The UUID is stored as text, and the default is the text form of LAST_CIRCLE_UNKNOWN. Each
     * distinct value is wrapped in Uuid.
     */
    val lastCircleViewedFlow = getValue(Keys.LAST_CIRCLE_VIEWED, PreferenceDefaults.LAST_CIRCLE_UNKNOWN.toString()).map { Uuid(it) }

    /**
     * The text is parsed on each distinct emission, so a malformed stored value makes collection
     * of this flow throw.
     */
    val lastAnnouncementViewedFlow =
        getValue(Keys.LAST_ANNOUNCEMENT_VIEWED, PreferenceDefaults.LAST_ANNOUNCEMENT_VIEWED).map { Instant.parse(it) }

    val updatesViewedTimeFlow =
        getValue(Keys.UPDATES_VIEWED_TIME, PreferenceDefaults.UPDATES_VIEWED_TIME).map { Instant.parse(it) }

    /**
     * Reads 0 until some index is stored.
     */
    val migrationFlow = getValue(Keys.MIGRATION, 0)

    val minAndroidVersionFlow = getValue(Keys.MIN_ANDROID_VERSION, 0)

    val navPageFlow = getValue(Keys.NAV_PAGE, PreferenceDefaults.NAV_PAGE.toString()).map { NavItem.valueOf(it) }

    val nextSessionRefreshFlow = getValue(Keys.NEXT_SESSION_REFRESH, 0L)

    val onBoardingCompleteFlow = getValue(Keys.ON_BOARDING_COMPLETE, false)

    val previewEnableFlow = getValue(Keys.PREVIEW_ENABLED, false)

    val previewVisibleFlow = getValue(Keys.PREVIEW_VISIBLE, false)

    /**
     * An empty string stands for "unset" here and in the proxy, push token and user token flows. A
     * stored empty value cannot be told apart from a missing one.
     */
    val proxyAccountCallingFlow = getValue(Keys.PROXY_ACCOUNT_CALLING, "")

    val proxyAccountIdFlow = getValue(Keys.PROXY_ACCOUNT_ID, "")

    val proxyAccountNameFlow = getValue(Keys.PROXY_ACCOUNT_NAME, "")

    val proxyIndividualIdFlow = getValue(Keys.PROXY_INDIVIDUAL_ID, "")

    val pushTokenFlow = getValue(Keys.PUSH_TOKEN, "")

    /**
     * The default list is joined with joinToString's ", " separator and split on the same text.
     * For example, "a, b" gives [a, b], and "" splits to [""], which the filter turns into []. IDs
     * must not contain ", " or they come back split.
     */
    val seenUpdatesIds =
        getValue(Keys.SEEN_UPDATES_IDS, PreferenceDefaults.SEEN_UPDATES_IDS.joinToString())
            .map { ids -> ids.split(", ").filter { it.isNotEmpty() } }

    /**
     * Splits on a bare comma and drops blank pieces without trimming. For example, "a,,b" gives
     * [a, b], while "a, b" gives "a" and " b".
     */
    val oldLocationsFlow = getValue(Keys.RECENT_LOCATIONS, "")
        .map { locations -> locations.split(",").filter { it.isNotBlank() } }

    /**
     * An empty string means no list was saved. Any other text is decoded as a JSON array of
     * RecentLocation, and decodeFromString throws on text that does not match.
     */
    val recentLocationsFlow =
        getValue(Keys.RECENT_LOCATIONS_RESULTS, "").map { json ->
            if (json.isEmpty()) emptyList() else Json.decodeFromString(ListSerializer(RecentLocation.serializer()), json)
        }

    val themeFlow = getValue(Keys.THEME, PreferenceDefaults.THEME.toString()).map { DisplayThemeType.valueOf(it) }

    val uiModeFlow = getValue(Keys.UI_MODE, PreferenceDefaults.UI_MODE.toString()).map { UIMode.valueOf(it) }

    val userTokenFlow = getValue(Keys.USER_TOKEN, "")

    /**
     * Instant.parse expects ISO-8601 text for both the default and any stored value.
     */
    val whatsNewPublishDate =
        getValue(Keys.WHATS_NEW_PUBLISHED_DATE, PreferenceDefaults.WHATS_NEW_PUBLISHED_DATE).map { Instant.parse(it) }

    val whatsNewShownFlow = getValue(Keys.WHATS_NEW_SHOWN, false)

    val lastErrorTimeFlow = getValue(Keys.LAST_ERROR_TIME, 0L)

    val lastErrorMessageFlow = getValue(Keys.LAST_ERROR_MESSAGE, "")

    val lastErrorDetailsFlow = getValue(Keys.LAST_ERROR_DETAILS, "")

    val developerModeFlow = getValue(Keys.DEVELOPER_MODE, false)

    val httpLogLevelFlow = getValue(Keys.HTTP_LOG_LEVEL, PreferenceDefaults.HTTP_LOG_LEVEL)

    /**
     * Reads true until something stores false, so a store that was never written looks like a
     * fresh install.
     */
    val isFreshInstall = getValue(Keys.IS_FRESH_INSTALL, true)

    val forcedLoginFlow = getValue(Keys.FORCED_LOGIN, false)

    val defaultCollectionsFlow = getValue(Keys.DEFAULT_COLLECTION_CREATED, false)

    /**
     * A missing key falls back as AnnouncementKeysFlow says. The flow emits only when the pair changes.
     */
    public val lastAnnouncementKeys =
        AnnouncementKeysFlow(application.dataStore.data).distinctUntilChanged()

    /**
     * Each call builds a new cold flow over the shared data stream. distinctUntilChanged sits
     * before any map, so a write to another key does not re-emit here or re-run the conversion.
     * For example, setting PUSH_TOKEN leaves themeFlow silent.
     */
    fun <T> getValue(
        key: Preferences.Key<T>,
        defaultValue: T,
    ): Flow<T> = application.dataStore.data.map { it[key] ?: defaultValue }.distinctUntilChanged()

    /**
     * Runs two separate edits, not one transaction. After the first edit, oldLocationsFlow emits
     * an empty list. Entries whose locationName is empty are dropped and order is kept, so [Home,
     * ""] stores a JSON array holding only Home. The result is the snapshot after the second edit.
     */
    suspend fun setRecentLocations(list: List<RecentLocation>): Preferences {
        // Clear old value
        setValue(Keys.RECENT_LOCATIONS, "")

        val newList = mutableListOf<RecentLocation>()
        list.forEach { recentLocation ->
            if (recentLocation.locationName.isNotEmpty()) newList.add(recentLocation)
        }
        return setValue(
            key = Keys.RECENT_LOCATIONS_RESULTS,
            value = Json.encodeToString(ListSerializer(RecentLocation.serializer()), newList),
        )
    }

    /**
     * Runs the migrations from the stored index on, in the application scope, so the caller does
     * not wait for them.
     */
    fun migrate(): Job = appScope.launch(defaultDispatcher) { MigrateRunner(this@DevicePreferenceDataSource)() }

    /**
     * Each setter from here runs a single edit transaction, so every key that its callable writes
     * lands together. edit returns the preferences as they stand afterwards.
     */
    suspend fun setLastAnnouncementKeys(keys: AnnouncementKeys): Preferences =
        application.dataStore.edit { SetLastAnnouncementKeys(keys)(it) }

    suspend fun setLastErrorPrefs(timeStampMillis: Long, message: String, stackTrace: String): Preferences =
        application.dataStore.edit { SetLastErrorPrefs(timeStampMillis, message, stackTrace)(it) }

    // Nothing here reads the MobileDev app's info, so it is treated as not installed.
    suspend fun setMobileDevPrefs(): Preferences =
        application.dataStore.edit { SetMobileDevPrefs(null)(it) }

    /**
     * All three remote-config values are written in one edit, so collectors never see a mix of old
     * and new values.
     */
    suspend fun setRemoteConfigPrefs(enableDiscover: Boolean, enableFeedPrefs: Boolean, minAndroidVersion: Int): Preferences =
        application.dataStore.edit { SetRemoteConfigPrefs(enableDiscover, enableFeedPrefs, minAndroidVersion)(it) }

    /**
     * The callable takes the token first and the timestamp second, the reverse of this method's
     * parameters. Keep that order when changing either signature.
     */
    suspend fun setTokenPrefs(timeStampMillis: Long, token: String): Preferences =
        application.dataStore.edit { SetTokenPrefsEdit(token, timeStampMillis)(it) }

    /**
     * Writes one key in its own edit. The getValue flow for that key emits the new value only if
     * it differs from the last one.
     */
    suspend fun <T> setValue(
        key: Preferences.Key<T>,
        value: T,
    ): Preferences = application.dataStore.edit { it[key] = value }
}
