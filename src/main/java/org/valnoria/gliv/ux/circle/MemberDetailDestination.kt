/*
 * Supplies destination content that turns the back stack entry into a MemberDetailRoute so
 * MemberDetailScreen gets the member it should show.
 */
package org.valnoria.gliv.ux.circle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.circle.member.detail.MemberDetailRoute
import org.valnoria.gliv.ux.circle.member.detail.MemberDetailScreen

internal val MemberDetailDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val route = entry.toRoute<MemberDetailRoute>()
    MemberDetailScreen(route)
}
