/*
 * Shows a Compose bottom navigation bar inside an Android View layout, with one tab for each
 * NavItem. Content reads badge state and the selected tab from the view model's flows. It turns
 * that state into one boolean per tab and sends clicks back through navigateTab. viewModel must be
 * set before the view is first composed.
 */
package org.valnoria.gliv.ux.nav

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.ui.compose.BottomNav
import org.valnoria.gliv.ui.compose.BottomNavItem
import org.valnoria.gliv.ui.compose.theme.AppTheme
import org.valnoria.gliv.ui.compose.theme.LocalAppColors

class NavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException, and
     * Content reads it on first composition.
     */
    lateinit var viewModel: NavViewModel

    @Composable
    override fun Content() {
        // Counts default to 0 and flags to false until the flows emit. Counts are reduced to flags
        // below, so a count of 7 shows the same dot as a count of 1.
        val discoverBadgeCount by viewModel.discoverBadgeFlow.collectAsState(0)
        val goalBadge by viewModel.goalBadgeFlow.collectAsState(false)
        val thoughtBadge by viewModel.thoughtBadgeFlow.collectAsState(false)
        val circlesBadge by viewModel.circlesBadgeFlow.collectAsState(false)
        // The profile count fills the fifth badge slot, which lines up with ACTIVITIES.
        val profileBadgeCount by viewModel.profileBadgeFlow.collectAsState(0)

        // One badge flag per NavItem, in declaration order
        val badges = listOf(discoverBadgeCount > 0, goalBadge, thoughtBadge, circlesBadge, profileBadgeCount > 0)
        // No initial value is passed, so navItemFlow must be a StateFlow, and its current value
        // picks the highlighted tab.
        val currentItem by viewModel.navItemFlow.collectAsState()

        AppTheme {
            BottomNav(containerColor = LocalAppColors.current.glivNavigationBarBackground) {
                // The index is both the tab position and the lookup into badges. The list has five
                // entries, which matches the five NavItem values.
                NavItem.values().forEachIndexed { index, it ->
                    val description = stringResource(it.nameId)

                    BottomNavItem(
                        position = index,
                        size = NavItem.values().size,
                        selected = it == currentItem,
                        onClick = { viewModel.navigateTab(it) },
                        icon = {
                            Box(modifier = Modifier.size(30.dp), contentAlignment = Alignment.Center) {
                                // The same string serves as the icon's accessibility description
                                // and as the visible label.
                                Icon(
                                    painter = painterResource(id = it.iconId),
                                    contentDescription = description,
                                )
                                // The 6dp dot is aligned to the top-end corner of the 30dp box, so
                                // it overlaps the icon's corner.
                                if (badges[index]) {
                                    Box(
                                        modifier = Modifier
                                            .align(Alignment.TopEnd)
                                            .size(6.dp)
                                            .clip(CircleShape)
                                            .background(MaterialTheme.colors.error),
                                    )
                                }
                            }
                        },
                        label = { Text(description, maxLines = 1) },
                        selectedColor = MaterialTheme.colors.primary,
                        unselectedColor = LocalAppColors.current.glivTextColorSecondary,
                    )
                }
            }
        }
    }

}
