/*
 * Shows the shared feedback screen for this app. It fills the screen's details from the view model
 * and from remote config, and pops the navigation stack when the user goes back.
 */
package org.valnoria.gliv.ux.settings.feedback

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.mobile.about.util.AdditionalDetails
import org.valnoria.mobile.about.util.Categories
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.ux.feedback.FeedbackScreen

@Composable
fun OurFeedbackScreen(args: FeedbackRoute, model: FeedbackViewModel = hiltViewModel()) {
    // The navigator may be null, and then the back action does nothing because of the safe call.
    val navigator = LocalNavigator.current

    val feedbackEmailAddress = model.remoteConfig.getString("feedbackEmailAddress")

    FeedbackScreen(
        FeedbackDetail(
            applicationInformation = model.applicationInformation,
            feedbackEmail = feedbackEmailAddress,
            categories = args.category?.let { Categories(arrayListOf(it)) } ?: model.feedbackCategories,
            additionalDetails = AdditionalDetails(arrayListOf())
        ),
        onBack = { navigator?.popBackStack() },
    )
}
