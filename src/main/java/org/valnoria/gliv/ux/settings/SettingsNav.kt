package org.valnoria.gliv.ux.settings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.activity
import androidx.navigation.compose.composable
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.gliv.ux.settings.about.AboutRoute
import org.valnoria.gliv.ux.settings.crop.ProfilePhotoCropRoute
import org.valnoria.gliv.ux.settings.feedback.FeedbackRoute
import org.valnoria.gliv.ux.settings.home.SettingsHomeRoute
import org.valnoria.gliv.ux.settings.photo.ProfilePhotoRoute
import org.valnoria.gliv.ux.settings.status.ServicesStatusActivity
import org.valnoria.gliv.ux.settings.status.ServicesStatusRoute
import org.valnoria.gliv.ux.settings.status.WorkManagerMonitorRoute
import org.valnoria.gliv.ux.settings.update.UpdatePagerRoute
import org.valnoria.gliv.ux.settings.update.UpdatesRoute

/**
 * The settings destinations of the main graph: settings home, profile photo and its crop, updates and the update
 * pager, about, feedback, services status and the work manager monitor. (Personalization is registered by DiscoverNav.)
 */
object SettingsNav {
    fun NavGraphBuilder.addRoutes() {
        composable<SettingsHomeRoute> { SettingsNavHome(it) }
        composable<ProfilePhotoRoute> { SettingsNavProfilePhoto(it) }
        composable<ProfilePhotoCropRoute> { SettingsNavProfilePhotoCrop(it) }
        composable<UpdatesRoute> { SettingsNavUpdates(it) }
        // The update id travels as a Uuid argument, which needs its NavType.
        composable<UpdatePagerRoute>(typeMap = NavTypeMap) { SettingsNavUpdatePager(it) }
        composable<AboutRoute> { SettingsNavAbout(it) }
        composable<FeedbackRoute> { SettingsNavFeedback(it) }
        composable<WorkManagerMonitorRoute> { SettingsNavWorkManagerStatus(it) }
        // The services status screen runs in its own activity.
        activity<ServicesStatusRoute> {
            activityClass = ServicesStatusActivity::class
        }
    }
}
