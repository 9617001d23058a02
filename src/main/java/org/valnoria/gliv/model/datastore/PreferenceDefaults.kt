/*
 * Holds fallback values for preferences, used where nothing is stored yet. Most are fixed. The
 * backend lane depends on the application id, and the theme depends on the Android version the app
 * is running on.
 */
package org.valnoria.gliv.model.datastore

import android.os.Build
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import org.valnoria.dev.library.HttpLogLevel
import org.valnoria.gliv.BuildConfig
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.UIMode
import org.valnoria.gliv.model.datastore.type.DisplayThemeType
import org.valnoria.gliv.util.ext.EPOCH
import org.valnoria.gliv.util.ext.MINIMUM
import org.valnoria.gliv.ux.nav.NavItem

object PreferenceDefaults {
    /**
     * Application ids ending in "liv" select "production"; any other id selects "staging".
     */
    val BACKEND_LANE = if (BuildConfig.APPLICATION_ID.endsWith("liv")) "production" else "staging"

    /**
     * Kept as the enum's name string, not as the enum value itself.
     */
    val HTTP_LOG_LEVEL = HttpLogLevel.NONE.name

    /**
     * The stored string is Instant.EPOCH in its ISO-8601 text form, which Instant.parse can read
     * back.
     */
    val LAST_ANNOUNCEMENT_VIEWED = Instant.EPOCH.toString()
    val LAST_CIRCLE_UNKNOWN = MISSING_UUID
    val NAV_PAGE = NavItem.DISCOVER
    val SEEN_UPDATES_IDS = emptySet<String>()
    val LAST_ANNOUNCEMENT_REQUEST = LocalDateTime.MINIMUM
    val LAST_NOTIFICATION_REQUEST_TIME = LocalDateTime.MINIMUM
    /**
     * Shares the missing-UUID marker with LAST_CIRCLE_UNKNOWN.
     */
    val LAST_SELECTED_CHILD_ID = LAST_CIRCLE_UNKNOWN
    val LAST_UNIT_REQUEST = LocalDateTime.MINIMUM
    val LAST_UPDATE_REQUEST = LocalDateTime.MINIMUM
    /**
     * Android Q (API 29) and later default to SYSTEM_DEFAULT; older versions fall back to LIGHT.
     */
    val THEME = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DisplayThemeType.SYSTEM_DEFAULT else DisplayThemeType.LIGHT
    val TODAY_RANGE = FilterRange.DAY
    val UI_MODE = UIMode.CURRENT
    val UPDATES_VIEWED_TIME = Instant.EPOCH.toString()
    val WHATS_NEW_PUBLISHED_DATE = Instant.EPOCH.toString()
}
