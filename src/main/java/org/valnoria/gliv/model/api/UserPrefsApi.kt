/*
 * Per-account preferences are exposed as one Flow per setting, covering request timestamps,
 * content-type visibility toggles, a range filter and a version number.
 */
package org.valnoria.gliv.model.api

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.data.Uuid

interface UserPrefsApi {
    /**
     * All 21 members from here on are read-only Flows; no setters are declared, so writes happen
     * elsewhere.
     */
    val galleryLimitShownFlow: Flow<Boolean>
    val lastAnnouncementRequestFlow: Flow<LocalDateTime>
    val lastSelectedChildIdFlow: Flow<Uuid>
    val lastUnitRequestFlow: Flow<LocalDateTime>
    val lastUpdatesRequestFlow: Flow<LocalDateTime>
    val showActivityIdeasFlow: Flow<Boolean>
    val showAllContentFlow: Flow<Boolean>
    val showArticlesFlow: Flow<Boolean>
    val showChildActivitiesFlow: Flow<Boolean>
    val showCompletedFlow: Flow<Boolean>
    val showGoalIdeasFlow: Flow<Boolean>
    val showImagesFlow: Flow<Boolean>
    val showIntellectualFlow: Flow<Boolean>
    val showMusicFlow: Flow<Boolean>
    val showNoteLocationFlow: Flow<Boolean>
    val showPhysicalFlow: Flow<Boolean>
    val showSocialFlow: Flow<Boolean>
    val showSpiritualFlow: Flow<Boolean>
    val showVideosFlow: Flow<Boolean>
    val todayRangeFlow: Flow<FilterRange>
    val updatesVersionFlow: Flow<Int>

    /**
     * The only suspending member and the only action; callers must be in a coroutine.
     */
    suspend fun upload()
}
