/*
 * Shows discover content as an HTML page in a web view and turns clicks reported by that page into
 * navigation, audio playback and analytics events. The fragment hands its navigation args to
 * SwimWebViewModel in onCreate. Once the view exists, it loads each HTML page from htmlPageFlow
 * into the web view, with the view model exposed to JavaScript as "viewModel". It also reads
 * SwimAction values from viewModelChannel and sends each one to a click handler. The toolbar menu
 * opens a journal dialog or the share screen, both built from the reference in the navigation
 * args.
 */
package org.valnoria.gliv.ux.discover.swim

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.util.LdsDeviceUtil

@AndroidEntryPoint
class SwimWebFragment : Hilt_SwimWebFragment() {
    @Inject
    lateinit var deviceUtil: LdsDeviceUtil

    companion object {
        /**
         * Passed to setupWebView as the base for every HTML page loaded from htmlPageFlow.
         */
        private const val BASE_URL = "https://www.content.example/gospel-living"
    }

    override val screenName = "Discover Content View"

    override val showNavBar = true

    override val navigationId = R.drawable.ic_arrow_back_24

    override val menuId: Int = R.menu.menu_swim

    private val args: SwimWebFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so this AlbumViewModel instance is shared with other fragments of
     * the same activity.
     */
    private val albumViewModel by activityViewModels<AlbumViewModel>()

    private val viewModel: SwimWebViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the observers start in onViewCreated, so the view model has its
        // args before its flows are collected.
        viewModel.setArgs(args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModelObservers()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_journal -> journal()
        R.id.action_post -> {
            navigateSafely(MainNavGraphDirections.actionCircleShare(args.reference))
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Offers a new thought or a new goal, both seeded with the args reference, and returns true so
     * the menu click counts as handled.
     */
    private fun journal(): Boolean {
        MaterialDialog(requireContext()).show(viewLifecycleOwner) {
            negativeButton(R.string.fab_thought_new_title) {
                navigateSafely(deepLinks.thoughtCreate(args.reference))
            }
            positiveButton(R.string.fab_goal_new_title) {
                navigateSafely(deepLinks.goalCreate(args.reference))
            }
        }
        return true
    }

    /**
     * Analytics use the item id from args, but thought and goal navigation use the reference of
     * the loaded content, so those branches do nothing until viewModel.content is set.
     */
    private fun onActionClick(swim: SwimItem) {
        val action = swim.action
        val itemId = args.reference.itemId
        val reference = viewModel.content?.asReference
        val title = viewModel.swimContent?.cleanTitle.preferEmpty()

        // An item without an action opens a blank thought for the content, if the content has
        // loaded.
        if (action == null) {
            reference?.also {
                navigateSafely(deepLinks.thoughtCreate(it))
            }
            return
        }

        // Any other model string is ignored. The activity branch needs no content reference.
        when (action.model) {
            "activityAction" -> {
                analytics.postEvent(
                    "Adopt an Activity",
                    mapOf("item-id" to itemId, "title" to title),
                )

                navigateSafely(deepLinks.eventAdopt(action))
            }
            "goalAction" -> {
                reference?.also {
                    analytics.postEvent(
                        "Adopt a Goal",
                        mapOf("item-id" to itemId, "title" to title),
                    )

                    navigateSafely(deepLinks.goalAdopt(it, action))
                }

            }
            "impressionAction" -> {
                reference?.also {
                    analytics.postEvent(
                        "Adopt a Thought",
                        mapOf("item-id" to itemId, "title" to title),
                    )

                    navigateSafely(deepLinks.thoughtAdopt(it, action))
                }
            }
        }
    }

    private fun onTrackClick(swimItem: SwimItem) {
        val album = viewModel.album ?: return

        // A track matches only if both its mediaUrl and its title equal the item's url and text.
        // The first match wins, and -1 means no track plays.
        val i = album.tracks.indexOfFirst { it.mediaUrl == swimItem.url && it.title == swimItem.text }
        if (i < 0) return

        val audioViewModel = albumViewModel
        // Loading the album first makes the index point into the same track list that was
        // searched.
        audioViewModel.load(album)
        audioViewModel.playTrack(i)
    }

    private fun onVideoClick(swimItem: SwimItem) {
        // All three fields are required. If any is null, the click is ignored.
        val title = swimItem.text ?: return
        val imageUrl = swimItem.url ?: return
        val videoUrl = swimItem.extra ?: return

        // Devices with picture-in-picture get the newer video screen, and the rest get the legacy
        // one.
        if (deviceUtil.supportsPictureInPicture()) {
            navigateSafely(
                SwimWebFragmentDirections.actionVideo(title, swimItem.renditions.orEmpty(), imageUrl, videoUrl)
            )
        } else {
            navigateSafely(
                SwimWebFragmentDirections.actionLegacyVideo(title, swimItem.renditions.orEmpty(), imageUrl, videoUrl)
            )
        }
    }

    private fun setupViewModelObservers() {
        val lifecycleGroup = LifecycleGroup(this)

        lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the lifecycle drops below STARTED and restarts on return. Each
            // HTML emission rebuilds the web view and re-registers the JavaScript interface.
            lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.htmlPageFlow.collect { html ->
                    setupWebView(BASE_URL, html)
                        .addJavascriptInterface(viewModel, "viewModel")
                }
            }
        }

        lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
            lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Iterating the channel removes each action as it is received, so each click is
                // handled only once.
                for (action in viewModel.viewModelChannel) {
                    when (action) {
                        is SwimViewModel.SwimAction.ActionClick -> onActionClick(action.item)
                        is SwimViewModel.SwimAction.ImageClick -> action.item.renditions?.also {
                            // Image clicks with null renditions are ignored.
                            navigateSafely(SwimWebFragmentDirections.actionImage(it))
                        }
                        is SwimViewModel.SwimAction.TrackClick -> onTrackClick(action.item)
                        is SwimViewModel.SwimAction.VideoClick -> onVideoClick(action.item)
                    }
                }
            }
        }
    }
}
