/*
 * Shows the Feedback destination by rebuilding its typed route from the back stack entry and
 * handing it to OurFeedbackScreen.
 */
package org.valnoria.gliv.ux.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.settings.feedback.FeedbackRoute
import org.valnoria.gliv.ux.settings.feedback.OurFeedbackScreen

@Composable
fun AnimatedContentScope.SettingsNavFeedback(entry: NavBackStackEntry) {
    // Decodes the entry's saved navigation arguments into a FeedbackRoute.
    val route = entry.toRoute<FeedbackRoute>()
    OurFeedbackScreen(args = route)
}
