/*
 * Hosts a Compose screen for sharing an item with circles. It pairs an activity-scoped
 * circle-selection view model with a fragment-scoped share view model. Once the view exists, a
 * signed-out user is sent to sign-in and the screen is popped; otherwise both view models are
 * seeded from the navigation arguments. While started, selected circles flow into the share view
 * model, and its events become snackbars or close the screen. The player is hidden from start to
 * stop.
 */
package org.valnoria.gliv.ux.share

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.util.hideKeyboard
import org.valnoria.gliv.ux.auth.SignInBrokerActivity
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class ShareCompose : Hilt_ShareCompose() {

    @Inject
    lateinit var userManager: UserManager

    override val screenName = "Share with Circles"
    private val args by navArgs<ShareComposeArgs>()
    /**
     * Activity-scoped, so the selection is shared with other fragments of the same activity and
     * outlives this fragment.
     */
    private val circlesViewModel: SelectCirclesViewModel by activityViewModels()
    private val shareViewModel: ShareViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        SharePage(viewModel = shareViewModel, circlesViewModel = circlesViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The early return skips all view model setup and observers, so nothing below runs for a
        // signed-out user.
        if (!userManager.isSignedIn) {
            popBackStack()
            SignInBrokerActivity.startActivity(requireContext())
            return
        }

        // Splits the comma-separated ids into a list. A blank string gives an empty list rather
        // than one blank entry, while "a,b" gives two ids, each passed to getUuid.
        circlesViewModel.args = args.selectedCircleIds.takeIf { it.isNotBlank() }?.split(",")?.map { getUuid(it) } ?: emptyList()
        // Falls back to a default-constructed Uuid when no account user id is available.
        circlesViewModel.setEntityId(userManager.getAccountUserId() ?: Uuid())
        circlesViewModel.setFilterText("")
        shareViewModel.args = args

        setupViewModelObservers()
    }

    override fun onStart() {
        super.onStart()
        (lifecycleActivity as? NavActivity)?.setPlayerVisibility(View.GONE)
    }

    override fun onStop() {
        super.onStop()
        lifecycleActivity?.hideKeyboard()
        (lifecycleActivity as? NavActivity)?.setPlayerVisibility(View.VISIBLE)
    }

    private fun setupViewModelObservers() {
        with(LifecycleGroup(this)) {
            circlesViewModel.selectedCirclesFlow.collectWhen(Lifecycle.State.STARTED) { circles ->
                shareViewModel.updateCircles(circles)
            }

            shareViewModel.viewModelChannel.receiveWhen(Lifecycle.State.STARTED) { event ->
                when (event) {
                    is ShareViewModel.ShareAction.Snackbar -> {
                        showSnackbar(event.messageId)
                    }
                    is ShareViewModel.ShareAction.ShowSharedBanner -> {
                        showSnackbar(event.itemTypeId, event.circles)
                    }
                    ShareViewModel.ShareAction.Finish -> {
                        onNavigationClicked()
                    }
                }
            }
        }
    }

    private fun showSnackbar(itemTypeId: Int, circles: List<String>?) {
        val context = context ?: return
        val separator = context.getString(R.string.separator_comma)
        val ellipsis = context.getString(R.string.ellipsis)
        // At most three circle names are joined, with any further names replaced by the ellipsis
        // string. A null list passes null as the format argument.
        val text = context.getString(
            R.string.circle_share_toast_info,
            context.getString(itemTypeId),
            circles?.joinToString(separator = separator, limit = 3, truncated = ellipsis) { it })
        showSnackbar(text)
    }
}
