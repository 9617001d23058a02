package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.ux.circle.feed.SharedItemsViewModel.DrawerItemAction
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class SharedListCompose : Hilt_SharedListCompose() {

    /**
     * Scoped to this fragment, so the type flow and action channel are observed by this screen
     * alone and do not outlive it.
     */
    private val viewModel: SharedItemsViewModel by viewModels()

    /**
     * Left empty because the screen name depends on the shared item type; the real name is posted
     * once the type flow emits.
     */
    override val screenName: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModelObservers()
    }

    @Composable
    override fun ComposePage() {
        SharedListPage()
    }

    private fun setupViewModelObservers() {
        with(LifecycleGroup(this)) {
            viewModel.sharedTypeFlow.collectWhen(Lifecycle.State.STARTED) {
                analytics.postScreen(
                    when (it) {
                        SharedItemsType.ACTIVITY -> "View All Activities"
                        SharedItemsType.NOTES -> "View All Notes"
                        SharedItemsType.MEDIA -> "View All Media"
                        SharedItemsType.DISCOVER -> "View All Articles"
                    }
                )
            }

            viewModel.viewModelChannel.receiveWhen(Lifecycle.State.STARTED) {
                when (it) {
                    is DrawerItemAction.NavigateToMultiImageViewer -> {
                        // navigateSafely guards the navigation call because channel events can
                        // arrive after the destination has changed.
                        navigateSafely(SharedListComposeDirections.actionToMultiImageFragment(it.circleId, it.postId))
                    }
                    is DrawerItemAction.NavigateToItem -> {
                        // referenceView may return null; such posts are silently not navigated.
                        deepLinks.referenceView(it.post, it.isParentView)?.let {
                            navigateSafely(it)
                        }
                    }
                }
            }
        }
    }
}
