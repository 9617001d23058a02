/*
 * Device preferences are exposed as flows taken straight from DevicePreferenceDataSource, and
 * writes go back through setters. Almost every setter hands its write to launch, so it runs in
 * appScope and returns a Job at once without waiting for the write to finish. The setters store
 * values in three ways: some call the data source directly, some build an action object with this
 * repository and invoke it, and others call extension functions that are imported under "store"
 * aliases. setTokenPrefs is the one setter that suspends in the caller's coroutine instead.
 */
package org.valnoria.gliv.model.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.domain.enums.FeedbackServerType
import org.valnoria.gliv.model.api.DevicePrefsApi
import org.valnoria.gliv.model.data.ActivityFilter
import org.valnoria.gliv.model.data.UIMode
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource
import org.valnoria.gliv.model.repository.update.AnnouncementKeys
import org.valnoria.gliv.model.repository.setOnBoardingComplete as storeOnBoardingComplete
import org.valnoria.gliv.model.repository.setProxyIds as storeProxyIds
import org.valnoria.gliv.model.repository.setSeenUpdatesIds as storeSeenUpdatesIds
import org.valnoria.gliv.model.repository.setUiMode as storeUiMode
import org.valnoria.gliv.model.repository.setUpdatesViewedTime as storeUpdatesViewedTime
import org.valnoria.gliv.model.repository.setWhatsNewPublishDate as storeWhatsNewPublishDate
import org.valnoria.gliv.ux.nav.NavItem

/**
 * Singleton scope means every injection point shares this one instance, with the same flows and
 * the same appScope for writes.
 */
@Singleton
class DevicePrefsRepo @Inject constructor(
    @AppScope val appScope: CoroutineScope,
    val devicePreferenceDataSource: DevicePreferenceDataSource,
) : DevicePrefsApi {

    /**
     * Each property passes on the data source's flow unchanged, with no caching or mapping, so
     * collectors see whatever the data source emits.
     */
    val activityFilterFlow = devicePreferenceDataSource.activityFilterFlow
    val announcementKeysFlow: Flow<AnnouncementKeys> = devicePreferenceDataSource.lastAnnouncementKeys
    val backendLaneFlow = devicePreferenceDataSource.backendLaneFlow
    val defaultCollectionCreatedFlow = devicePreferenceDataSource.defaultCollectionsFlow
    override val developerModeFlow = devicePreferenceDataSource.developerModeFlow
    val enableDiscoverFlow = devicePreferenceDataSource.enableDiscoverFlow
    /**
     * This is the same flow object as enableDiscoverFlow, so both names read a single stored
     * value.
     */
    val enableFeedPrefsFlow = enableDiscoverFlow
    val firstGoalCompletedCelebratedFlow = devicePreferenceDataSource.firstGoalCompletedCelebratedFlow
    val forcedLoginFlow = devicePreferenceDataSource.forcedLoginFlow
    val httpLogLevelFlow = devicePreferenceDataSource.httpLogLevelFlow
    val isFreshInstallFlow = devicePreferenceDataSource.isFreshInstall
    val lastAnnouncementViewedFlow = devicePreferenceDataSource.lastAnnouncementViewedFlow
    val lastCircleViewedFlow = devicePreferenceDataSource.lastCircleViewedFlow
    val minAndroidVersionFlow = devicePreferenceDataSource.minAndroidVersionFlow
    val navPageFlow = devicePreferenceDataSource.navPageFlow
    val nextSessionRefreshFlow = devicePreferenceDataSource.nextSessionRefreshFlow
    val onBoardingCompleteFlow = devicePreferenceDataSource.onBoardingCompleteFlow
    val previewEnableFlow = devicePreferenceDataSource.previewEnableFlow
    val previewVisibleFlow = devicePreferenceDataSource.previewVisibleFlow
    val proxyAccountCallingFlow = devicePreferenceDataSource.proxyAccountCallingFlow
    val proxyAccountIdFlow = devicePreferenceDataSource.proxyAccountIdFlow
    val proxyAccountNameFlow = devicePreferenceDataSource.proxyAccountNameFlow
    val proxyIndividualIdFlow = devicePreferenceDataSource.proxyIndividualIdFlow
    val pushTokenFlow = devicePreferenceDataSource.pushTokenFlow
    val recentLocationsFlow = devicePreferenceDataSource.recentLocationsFlow
    val seenUpdatesIds = devicePreferenceDataSource.seenUpdatesIds
    val themeFlow = devicePreferenceDataSource.themeFlow
    val updatesViewedTimeFlow = devicePreferenceDataSource.updatesViewedTimeFlow
    val uiModeFlow = devicePreferenceDataSource.uiModeFlow
    val userTokenFlow = devicePreferenceDataSource.userTokenFlow
    val whatsNewPublishDateFlow = devicePreferenceDataSource.whatsNewPublishDate
    val whatsNewShownFlow = devicePreferenceDataSource.whatsNewShownFlow

    // PROD is the only feedback server there is, so nothing is stored for it
    override fun getFeedbackServerTypeFlow(): Flow<FeedbackServerType> = flowOf(FeedbackServerType.PROD)

    // Writes run in the application scope so they are not cancelled with the caller
    fun launch(block: suspend CoroutineScope.() -> Unit) = appScope.launch(block = block)

    /**
     * The enum is stored by its constant name, for example a constant named WEEK is stored as the
     * string "WEEK", so renaming a constant changes what gets written.
     */
    fun setActivityRange(value: ActivityFilter) = launch {
        devicePreferenceDataSource.setValue(DevicePreferenceDataSource.Keys.ACTIVITY_RANGE, value.name)
    }

    /**
     * The string is stored as given, with no check on its content.
     */
    fun setBackendLane(value: String) = launch {
        devicePreferenceDataSource.setValue(key = DevicePreferenceDataSource.Keys.BACKEND_LANE, value)
    }

    fun setDefaultCollectionCreated(createDefaultCollection: Boolean) = launch {
        devicePreferenceDataSource.setValue(
            key = DevicePreferenceDataSource.Keys.DEFAULT_COLLECTION_CREATED,
            value = createDefaultCollection
        )
    }

    /**
     * This write goes to the FIRST_GOAL_COMPLETED_CELEBRATED key.
     */
    fun setFirstGoalCompletedCelebrated(value: Boolean) = launch {
        devicePreferenceDataSource.setValue(DevicePreferenceDataSource.Keys.FIRST_GOAL_COMPLETED_CELEBRATED, value)
    }

    /**
     * Only true is ever written here, and nothing in this class sets the flag back to false.
     */
    fun setForcedLogin() = launch {
        devicePreferenceDataSource.setValue(DevicePreferenceDataSource.Keys.FORCED_LOGIN, true)
    }

    /**
     * A null argument still launches a job, but that job writes nothing, so earlier keys stay in
     * place.
     */
    fun setLastAnnouncementKeys(lastAnnouncementKeys: AnnouncementKeys?) = launch {
        lastAnnouncementKeys?.let { SetLastAnnouncementKeysAction(this@DevicePrefsRepo, it)() }
    }

    /**
     * Null is skipped in the same way, and the last stored instant is kept.
     */
    fun setLastAnnouncementViewed(lastAnnouncementViewed: Instant?) = launch {
        lastAnnouncementViewed?.let { SetLastAnnouncementViewedAction(this@DevicePrefsRepo, it)() }
    }

    /**
     * All three error fields go to the data source in a single call, from inside the launched job.
     */
    override fun setLastErrorPrefs(lastErrorTime: Long, errorCode: String, errorMessage: String) = launch {
        devicePreferenceDataSource.setLastErrorPrefs(lastErrorTime, errorCode, errorMessage)
    }

    fun setLastUrl(url: String) = launch {
        // The action receives this repository, so it can reach the data source and the scope
        // through its public properties.
        SetLastUrlAction(this@DevicePrefsRepo, url)()
    }

    /**
     * Reads the MobileDev info (if that app is installed) into the device preferences.
     */
    fun setMobileDevPrefs() = launch {
        SetMobileDevPrefsAction(this@DevicePrefsRepo)()
    }

    /**
     * This action takes no value and works only through the repository it is given.
     */
    fun setIsFreshInstall() = launch { SetIsFreshInstallAction(this@DevicePrefsRepo)() }

    fun setNavPage(navItem: NavItem) = launch { SetNavPageAction(this@DevicePrefsRepo, navItem)() }

    fun setOnBoardingComplete(onBoardingComplete: Boolean) = launch {
        // The "store" aliases give the imported extension functions names that differ from these
        // member setters, so the call in each body does not resolve back to the member itself.
        storeOnBoardingComplete(onBoardingComplete)
    }

    fun setProxyIds(individualId: String, accountId: String, accountName: String, accountCalling: String) = launch {
        storeProxyIds(individualId, accountId, accountName, accountCalling)
    }

    /**
     * Merges the set into the stored ids; an empty set clears them.
     */
    fun setSeenUpdatesIds(seenUpdateIds: Set<String>) = launch {
        storeSeenUpdatesIds(seenUpdateIds)
    }

    /**
     * This setter is not launched, so it runs in the caller's coroutine and the caller can wait
     * for it to finish. A null token is stored as an empty string through orEmpty.
     */
    suspend fun setTokenPrefs(tokenExpiration: Long, token: String?) {
        devicePreferenceDataSource.setTokenPrefs(tokenExpiration, token.orEmpty())
    }

    fun setUiMode(uiMode: UIMode) = launch {
        storeUiMode(uiMode)
    }

    fun setUpdatesViewedTime(updatesViewedTime: Instant?) = launch {
        // When the argument is null, nothing is written and the previous time stays.
        updatesViewedTime?.let { storeUpdatesViewedTime(it) }
    }

    fun setWhatsNewPublishDate(whatsNewPublishDate: Instant) = launch {
        storeWhatsNewPublishDate(whatsNewPublishDate)
    }

    /**
     * The companion object has no body here.
     */
    companion object
}
