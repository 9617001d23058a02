/*
 * Hilt-injected view model that builds the feedback screen's fixed data once, at construction: the
 * app name and a list of seven localized feedback categories. It also exposes remote config so the
 * screen can read the feedback address. Construction also passes the remote feedback config URL to
 * a sync helper and writes values into that helper's preferences.
 */
package org.valnoria.gliv.ux.settings.feedback

import android.app.Application
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.liv.R
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync
import org.valnoria.mobile.about.util.ApplicationInformation
import org.valnoria.mobile.about.util.Categories

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    analytics: Analytics,
    application: Application,
    val remoteConfig: RemoteConfig
) : BaseViewModel(
    analytics = analytics,
    screenName = "Feedback"
) {

    /**
     * Both are assigned once in init from string resources, so they keep the text resolved when
     * the view model was created.
     */
    val applicationInformation: ApplicationInformation
    val feedbackCategories: Categories

    init {
        applicationInformation = ApplicationInformation(application.getString(R.string.app_name))

        // The order of this list is the order in which categories are offered; a category in the
        // route overrides the whole list.
        feedbackCategories = Categories(
            arrayListOf(
                application.getString(R.string.feedback_category_how_do_i),
                application.getString(R.string.feedback_category_compliment),
                application.getString(R.string.feedback_category_feature_request),
                application.getString(R.string.feedback_category_issue_bug),
                application.getString(R.string.feedback_category_issue_content),
                application.getString(R.string.feedback_category_issue_signin_sync),
                application.getString(R.string.feedback_category_other),
            )
        )

        // Stores the config url the remote config gives and refreshes the feedback config only when the url changed
        val sync = FeedbackRemoteConfigSync(application)
        // This runs each time a new instance of this view model is created, not once for the whole
        // app.
        sync.setup(remoteConfig.getString("feedbackConfigUrl"))

        sync.aboutRemoteConfigPrefs.feedbackUsername = "51CB4688BE70825D4B8B57CDAD7DEE4D8C6C1CD75A9E1E16A13277E0698EBB6B"
        sync.aboutRemoteConfigPrefs.feedbackPassword =
            "88420F51BF2272D2AABDD9C8894E9CA148936B84315129928AD69E4290171D442122970EFA1760E807DB4CA744A776AF"
    }
}
