/*
 * Exposes the user preferences held by UserPreferenceDataSource as flows and setters, and pushes a
 * few of them to a remote preferences service. Most flows are handed out unchanged. The four
 * request-time flows and the today range are wrapped, so their stored strings arrive as
 * LocalDateTime or FilterRange values, with defaults in place of null. upload() reads the current
 * range, show-completed and show-child-activities values once each. It writes them under a "today"
 * key only when the service reports a connection.
 */
package org.valnoria.gliv.model.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import org.valnoria.gliv.model.api.UserPrefsApi
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.datastore.UserPreferenceDataSource
import org.valnoria.gliv.model.webservice.firebase.PrefsService

/**
 * As a singleton, one instance serves the injection graph, so every caller shares the same wrapper
 * flow objects created below.
 */
@Singleton
class UserPrefsRepo @Inject constructor(
    private val prefsService: PrefsService,
    val userPreferenceDataSource: UserPreferenceDataSource,
) : UserPrefsApi {
    /**
     * Unwrapped flows are the data source's own objects, so their types and null handling are
     * whatever the data source gives.
     */
    override val galleryLimitShownFlow = userPreferenceDataSource.galleryLimitShownFlow
    override val lastAnnouncementRequestFlow = LastAnnouncementRequestFlow(userPreferenceDataSource.lastAnnouncementRequestFlow)
    /**
     * This property has no override, so it is not part of UserPrefsApi and is reachable only
     * through UserPrefsRepo.
     */
    val lastNotificationRequestTimeFlow = LastNotificationRequestTimeFlow(userPreferenceDataSource.lastNotificationRequestTimeFlow)
    override val lastSelectedChildIdFlow = userPreferenceDataSource.lastSelectedChildId
    override val lastUnitRequestFlow = LastUnitRequestFlow(userPreferenceDataSource.lastUnitRequestFlow)
    override val lastUpdatesRequestFlow = LastUpdatesRequestFlow(userPreferenceDataSource.lastUpdatesRequestFlow)
    override val showActivityIdeasFlow = userPreferenceDataSource.showActivityIdeasFlow
    override val showAllContentFlow = userPreferenceDataSource.showAllContentFlow
    override val showArticlesFlow = userPreferenceDataSource.showArticlesFlow
    override val showChildActivitiesFlow = userPreferenceDataSource.showChildActivitiesFlow
    override val showCompletedFlow = userPreferenceDataSource.showCompletedFlow
    override val showGoalIdeasFlow = userPreferenceDataSource.showGoalIdeasFlow
    override val showImagesFlow = userPreferenceDataSource.showImagesFlow
    override val showIntellectualFlow = userPreferenceDataSource.showIntellectualFlow
    override val showMusicFlow = userPreferenceDataSource.showMusicFlow
    override val showNoteLocationFlow = userPreferenceDataSource.showNoteLocationFlow
    override val showPhysicalFlow = userPreferenceDataSource.showPhysicalFlow
    override val showSocialFlow = userPreferenceDataSource.showSocialFlow
    override val showSpiritualFlow = userPreferenceDataSource.showSpiritualFlow
    override val showVideosFlow = userPreferenceDataSource.showVideosFlow
    /**
     * Wrapped so that upload() and other readers always get a FilterRange, even for a missing or
     * unrecognised stored name.
     */
    override val todayRangeFlow = TodayRangeFlow(userPreferenceDataSource.todayRangeFlow)
    override val updatesVersionFlow = userPreferenceDataSource.updatesVersionFlow

    // Content filters stay on the device: upload() sends only the today settings, so no sync is
    // scheduled for them.
    suspend fun setShowAllContent(value: Boolean) = userPreferenceDataSource.setValue(UserPreferenceDataSource.Keys.SHOW_ALL_CONTENT, value, false)
    suspend fun setShowSpiritual(value: Boolean) = userPreferenceDataSource.setValue(UserPreferenceDataSource.Keys.SHOW_SPIRITUAL, value, false)
    suspend fun setShowSocial(value: Boolean) = userPreferenceDataSource.setValue(UserPreferenceDataSource.Keys.SHOW_SOCIAL, value, false)
    suspend fun setShowPhysical(value: Boolean) = userPreferenceDataSource.setValue(UserPreferenceDataSource.Keys.SHOW_PHYSICAL, value, false)
    suspend fun setShowIntellectual(value: Boolean) = userPreferenceDataSource.setValue(UserPreferenceDataSource.Keys.SHOW_INTELLECTUAL, value, false)
    suspend fun setGalleryLimitShown(value: Boolean) = userPreferenceDataSource.setValue(UserPreferenceDataSource.Keys.GALLERY_LIMIT_SHOWN, value, false)
    // The today range is one of the settings upload() sends, so saving it schedules a sync.
    suspend fun setTodayRange(value: FilterRange) = userPreferenceDataSource.setValue(UserPreferenceDataSource.Keys.TODAY_RANGE, value.name, true)

    override suspend fun upload() {
        // first() suspends until each flow emits once and then stops collecting, so these are
        // one-time snapshots, read even when the connection check then fails.
        val range = todayRangeFlow.first()
        val showCompleted = showCompletedFlow.first()
        val showChildrenActivities = showChildActivitiesFlow.first()

        // When isConnected() returns false, the method returns without sending or retrying, and
        // the values read above are dropped.
        if (prefsService.isConnected()) {
            // Keys are the remote field names; showChildrenActivities differs from the local
            // showChildActivities name, and range is sent as the enum name, the same form
            // TodayRangeCollector parses.
            val map = mapOf(
                "range" to range.name,
                "showCompleted" to showCompleted,
                "showChildrenActivities" to showChildrenActivities,
            )
            // The three settings are nested under a single "today" key of prefsRef(); whether
            // existing remote fields are merged or replaced is decided by updateOrSet.
            prefsService.updateOrSet(prefsService.prefsRef(), mapOf("today" to map))
        }
    }
}
