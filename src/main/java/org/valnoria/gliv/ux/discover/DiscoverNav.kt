package org.valnoria.gliv.ux.discover

import androidx.navigation.NavGraphBuilder
import androidx.navigation.activity
import androidx.navigation.compose.composable
import org.valnoria.gliv.ux.discover.announce.AnnouncementRoute
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute
import org.valnoria.gliv.ux.discover.filter.DiscoverFilterRoute
import org.valnoria.gliv.ux.discover.home.DiscoverHomeRoute
import org.valnoria.gliv.ux.discover.search.DiscoverSearchRoute
import org.valnoria.gliv.ux.media.image.edit.MediaImageEditRoute
import org.valnoria.gliv.ux.media.image.grid.MediaImageGridRoute
import org.valnoria.gliv.ux.media.image.grid.MediaImageGridScreen
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.media.video.MediaVideoRoute
import org.valnoria.gliv.ux.media.video.VideoActivity
import org.valnoria.gliv.ux.media.web.MediaWebRoute
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.gliv.ux.settings.personalization.PersonalizationRoute

/**
 * The Discover destinations of the main graph: home, content, announcement, filter, search and personalization,
 * and the media screens they open (image view, edit and grid, web page, full-screen video).
 */
object DiscoverNav {
    fun NavGraphBuilder.addRoutes() {
        composable<DiscoverHomeRoute>(content = DiscoverHomeComposable)
        composable<DiscoverContentRoute>(content = DiscoverContentComposable)
        composable<AnnouncementRoute>(content = AnnouncementComposable)
        composable<DiscoverFilterRoute>(content = DiscoverFilterComposable)
        composable<DiscoverSearchRoute>(content = DiscoverSearchComposable)
        composable<PersonalizationRoute>(content = PersonalizationComposable)
        // Uuid arguments need their NavTypes.
        composable<MediaImageViewRoute>(typeMap = NavTypeMap, content = MediaImageViewComposable)
        composable<MediaImageEditRoute>(content = MediaImageEditComposable)
        composable<MediaImageGridRoute>(typeMap = NavTypeMap) { MediaImageGridScreen() }
        composable<MediaWebRoute>(content = MediaWebComposable)
        // Video plays in its own activity; the route's dataId arrives as its intent extra.
        activity<MediaVideoRoute> {
            activityClass = VideoActivity::class
        }
    }
}
