package org.valnoria.gliv.ux.nav

import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartFragment : BaseFragment() {

    //<editor-fold desc="view model">
    private val viewModel by activityViewModels<NavViewModel>()
    //</editor-fold>

    override val screenName = "StartFragment"

    override fun onStart() {
        super.onStart()

        // A deep link launch is routed by the nav controller, so the saved tab is not opened
        val argsHasNavIntent = arguments?.containsKey("android-support-nav:controller:deepLinkIntent") == true
        // The saved tab is only opened when no deep link intent is in the arguments; otherwise the
        // nav controller routes the launch.
        if (!argsHasNavIntent) {
            val navPage = prefs.navPageFlow.value

            analytics.postEvent(
                "First Tab Tapped on App Launch",
                mapOf(
                    "Tab" to navPage.toString(),
                )
            )

            viewModel.navigateTab(navPage)
        }
    }

    override fun onResume() {
        super.onResume()

        // This fragment only dispatches on launch, so the activity is finished as soon as it
        // resumes.
        requireActivity().finish()
    }
}
