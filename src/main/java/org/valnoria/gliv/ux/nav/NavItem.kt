package org.valnoria.gliv.ux.nav

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import org.valnoria.gliv.R

/**
 * Declaration order is the tab order in the bottom bar and must match the order of the badge list
 * built in NavigationBar, since badges are looked up by ordinal index.
 */
enum class NavItem(val resId: Int, @DrawableRes val iconId: Int, @StringRes val nameId: Int) {
    DISCOVER(R.id.discover, R.drawable.ic_content_24, R.string.nav_discover_acc),
    GOALS(R.id.goals, R.drawable.ic_goal_24dp, R.string.nav_goals),
    THOUGHTS(R.id.thoughts, R.drawable.ic_thoughts_24, R.string.nav_thoughts_acc),
    CIRCLES(R.id.circles, R.drawable.ic_circles_24dp, R.string.nav_circles_acc),
    PROFILE(R.id.profile, R.drawable.ic_gliv_account_profile_24dp, R.string.nav_profile_acc);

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
