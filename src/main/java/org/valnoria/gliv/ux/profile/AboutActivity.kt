/*
 * Shows either a feedback form or an about page inside one container, depending on the viewType
 * navigation argument. onCreate sets up the toolbar and tints its up icon for the theme. It then
 * parses viewType into ViewType and calls one of two loaders. Each loader builds its fragment and
 * passes it to loadFragment, which swaps it into aboutFrameLayout. The injected remoteConfig is
 * read only in the feedback path, after super.onCreate has run.
 */
package org.valnoria.gliv.ux.profile

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.mobile.about.util.AdditionalDetails
import org.valnoria.mobile.about.util.ApplicationInformation
import org.valnoria.mobile.about.util.Categories
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.ux.about.AboutFragment
import org.valnoria.mobile.about.ux.feedback.FeedbackFragment
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import org.valnoria.gliv.R

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {

    /**
     * Resolved on first access from the intent extras; fromBundle throws if viewType is absent or
     * null.
     */
    private val args by navArgs<AboutActivityArgs>()
    /**
     * Lazy, so it must not be touched before setContentView installs the layout that holds
     * R.id.toolbar.
     */
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Tinting happens only when the action bar has supplied an up icon; a null icon is left as
        // is.
        toolbar.navigationIcon?.let {
            toolbar.navigationIcon = LdsDrawableUtil.tintDrawableForTheme(this, it, R.attr.themeStyleColorToolbarIcon)
        }

        // valueOf is case-sensitive and throws for anything but "ABOUT" or "FEEDBACK", so "about"
        // would fail here.
        when (ViewType.valueOf(args.viewType)) {
            ViewType.FEEDBACK -> {
                // The feedback branch logs a screen view and keeps the default title, while the
                // about branch sets an explicit title.
                analytics.postScreen("Feedback")
                loadFeedbackFragment()
            }
            ViewType.ABOUT -> {
                setTitle(R.string.profile_about_page_title)
                loadAboutFragment()
            }
        }
    }

    override val screenName: String = "About"

    private fun loadFeedbackFragment() {
        // Combines fixed application details, the remote feedback address, seven category labels
        // in display order and an empty list of additional details.
        val detail = FeedbackDetail(
            applicationInformation = ApplicationInformation(
                applicationName = getString(R.string.app_name),
                displayVersion = "2.0.2 (112442.6)",
                versionCode = 112442,
                buildTimestamp = "211029.0923",
                packageName = "org.valnoria.liv",
            ),
            email = remoteConfig.feedbackEmailAddress,
            categories = Categories(
                arrayListOf(
                    getString(R.string.feedback_category_how_do_i),
                    getString(R.string.feedback_category_compliment),
                    getString(R.string.feedback_category_feature_request),
                    getString(R.string.feedback_category_issue_bug),
                    getString(R.string.feedback_category_issue_content),
                    getString(R.string.feedback_category_issue_signin_sync),
                    getString(R.string.feedback_category_other),
                )
            ),
            additionalDetails = AdditionalDetails(
                arrayListOf()
            ),
        )
        return loadFragment(
            FeedbackFragment.newInstance(
                detail
            ), FeedbackFragment.TAG
        )
    }

    private fun loadAboutFragment() {
        // The acknowledgments page is built from the licenses.html name given here.
        val fragment = AboutFragment.Builder()
            .setAcknowledgmentsLicenseHtml("licenses.html")
            .build()

        // Every fifth tap toggles the preview-visible preference
        fragment.setDevModeListener(object : AboutFragment.DevModeListener {
            override fun onClick(count: Int) {
                // count > 0 rules out zero; counts 5, 10 and 15 flip the preference, while 4 or 6
                // do nothing.
                if (count > 0 && count % 5 == 0)
                    // Runs in the fragment's lifecycle scope, so it is cancelled with the
                    // fragment; it writes the negation of the value the flow holds at that moment.
                    fragment.lifecycleScope.launch { prefs.setPreviewVisible(!prefs.previewVisibleFlow.value) }
            }

            // Long clicks are reported as unhandled.
            override fun onLongClick(count: Int): Boolean = false
        })

        return loadFragment(fragment, AboutFragment.TAG)
    }

    private fun loadFragment(fragment: Fragment, tag: String) {
        // replace removes whatever fragment is in aboutFrameLayout, so only one screen shows at a
        // time; commit schedules the change rather than running it at once.
        supportFragmentManager.beginTransaction()
            .replace(R.id.aboutFrameLayout, fragment, tag)
            .commit()
    }

    /**
     * Constant names must match the viewType strings exactly, because onCreate looks them up with
     * valueOf.
     */
    enum class ViewType { ABOUT, FEEDBACK }
}
