package org.valnoria.gliv.ux.nav

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute
import org.valnoria.gliv.ux.discover.home.DiscoverHomeRoute
import org.valnoria.gliv.ux.event.home.EventHomeRoute
import org.valnoria.gliv.ux.goal.home.GoalHomeRoute
import org.valnoria.gliv.ux.thought.home.ThoughtHomeRoute
import org.valnoria.liv.R
import org.valnoria.mobile.navigation.NavigationRoute

/**
 * Declaration order is the tab order in the bottom bar and rail and must match the order of the badge list
 * built in NavScreen, since badges are looked up by ordinal index. [route] is the tab's root destination; an
 * item with a [vector] draws it instead of [iconId].
 */
enum class NavItem(
    val resId: Int,
    @DrawableRes val iconId: Int,
    @StringRes val nameId: Int,
    val route: NavigationRoute,
    val vector: ImageVector? = null,
) {
    DISCOVER(R.id.discover, R.drawable.ic_content_24, R.string.nav_discover_acc, DiscoverHomeRoute),
    GOALS(R.id.goals, R.drawable.ic_goal_24dp, R.string.nav_goals, GoalHomeRoute()),
    THOUGHTS(R.id.thoughts, R.drawable.ic_thoughts_24, R.string.nav_thoughts_acc, ThoughtHomeRoute()),
    CIRCLES(R.id.circles, R.drawable.ic_circles_24dp, R.string.nav_circles_acc, CircleHomeRoute()),
    ACTIVITIES(R.id.activities, R.drawable.ic_event_24, R.string.activities, EventHomeRoute());

    companion object {
        /**
         * Returns null when no entry uses the given view id, so callers must handle ids that are
         * not tabs.
         */
        fun findByResId(@IdRes resId: Int): NavItem? {
            return values().find { it.resId == resId }
        }
    }
}
