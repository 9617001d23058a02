/*
 * Shows one piece of content as a RecyclerView list built from SwimNativeViewModel items, with an
 * options menu for journaling, sharing and favoriting. onCreate hands the resolved reference to
 * the view model before any view exists, and onViewCreated wires the binding and adapter before
 * starting the collectors that feed it. View-model events drive navigation, sign-in prompts and
 * snackbars, and track taps go to an activity-scoped AlbumViewModel. Analytics events are posted
 * on view, first scroll to bottom, share and adopt actions.
 */
package org.valnoria.gliv.ux.discover.swim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.MenuRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.ui.dialogs.StackedTwoButtonDialog
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.Resettable
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.auth.SignInBrokerActivity
import org.valnoria.gliv.ux.discover.media.audio.AlbumViewModel
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.media.playlistcore.data.PlaybackState
import org.valnoria.mobile.util.LdsDeviceUtil

@AndroidEntryPoint
class SwimNativeFragment : Hilt_SwimNativeFragment(), Resettable {

    /**
     * Injected by Hilt; only onVideoClick reads it, to choose between the picture-in-picture video
     * route and the legacy one.
     */
    @Inject
    lateinit var deviceUtil: LdsDeviceUtil

    private val args: SwimNativeFragmentArgs by navArgs()

    // Without a passed reference, look the id up in the nav data or build a bare reference from it
    private val reference by lazy {
        // Can be null when both args are null; the scroll listener, journal and share bail out in
        // that case. Being lazy, it is resolved once, on first access in onCreate.
        args.reference ?: args.referenceId?.let { navApi.getData<ItemReference>(it) ?: ItemReference(it, null, "") }
    }

    /**
     * Read-only mode gives menu id 0 and also hides the nav bar below.
     */
    @get:MenuRes
    override val menuId: Int
        get() = if (args.isReadOnly) 0 else R.menu.menu_swim

    override val navigationId = R.drawable.ic_arrow_back_24

    override val showNavBar: Boolean
        get() = !args.isReadOnly

    /**
     * Keeps the scroll-to-bottom event to one post per fragment instance; nothing in this class
     * sets it back to false.
     */
    private var hasLoggedScrollToBottomEvent = false

    /**
     * Lazy so requireActivity runs only after attach, at first use in onViewCreated.
     */
    private val adapter by lazy { SwimAdapter(requireActivity(), this, viewModel) }

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity rather than tied
     * to this fragment.
     */
    private val albumViewModel: AlbumViewModel by activityViewModels()
    private val viewModel: SwimNativeViewModel by viewModels()

    override val screenName = "Discover Content View"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setReference(reference)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_swim, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout's bound expressions observe viewModel data against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.recyclerView.adapter = adapter
        // The scroll listener and collectors come after the adapter is set, so the first submitted
        // list has a target.
        setOnScrollChangeListener()
        setupViewModelObservers()
    }

    private fun setOnScrollChangeListener() {
        val ref = reference ?: return
        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (!binding.recyclerView.canScrollVertically(1) && !hasLoggedScrollToBottomEvent) {
                val title = viewModel.swimContent?.cleanTitle.preferEmpty()
                val type = ref.type.toString()
                analytics.postEvent("Discover Content Scroll to Bottom", mapOf("title" to title, "type" to type))
                hasLoggedScrollToBottomEvent = true
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Items are looked up, not assumed, so a menu without the favorite item is left unchanged.
        menu.findItem(R.id.action_favorite)?.let { favItem ->
            favItem.icon = ContextCompat.getDrawable(requireContext(), if (viewModel.isFavoriteFlow.value) R.drawable.ic_heart_24 else R.drawable.ic_outline_heart_24)
        }
    }

    /**
     * journal and share return false when there is no reference, leaving the selection unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_journal -> journal()
        R.id.action_post -> share()
        R.id.action_favorite -> viewModel.toggleFavoriteState()
        else -> super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // No event while content is still unloaded; a null type becomes the string "null" through
        // toString.
        val title = viewModel.swimContent?.cleanTitle ?: return
        val type = viewModel.swimContent?.type.toString()
        analytics.postEvent("Discover Content Viewed", mapOf("title" to title, "type" to type))
    }

    override fun reset() {
        // Reset leaves this screen by going through the activity's back handling.
        lifecycleActivity?.onBackPressed()
    }

    private fun journal(): Boolean {
        val ref = reference ?: return false
        MaterialDialog(requireContext()).show(viewLifecycleOwner) {
            // Index 0 opens thought creation, any other index opens goal creation.
            listItemsSingleChoice(listOf(context.getString(R.string.fab_thought_new_title), context.getString(R.string.fab_goal_new_title))) { index ->
                if (index == 0) {
                    navigateSafely(deepLinks.thoughtCreate(ref))
                } else {
                    navigateSafely(deepLinks.goalCreate(ref))
                }
            }
        }
        return true
    }

    internal fun onActionClick(item: SwimItem) {
        val action = item.action
        // The item id comes only from a passed reference, not from a referenceId lookup, so
        // without one the tap does nothing.
        val itemId = args.reference?.itemId ?: return
        val ref = viewModel.content?.asReference
        val title = viewModel.swimContent?.cleanTitle.preferEmpty()
        // A null action opens thought creation; an unrecognised model string falls through with no
        // effect.
        if (action == null) {
            ref?.let { navigateSafely(deepLinks.thoughtCreate(it)) }
        } else when {
            // Activities are adopted without the content reference; the goal and thought branches
            // need it and pass the action with the item's subtext copied in.
            action.model == "activityAction" -> {
                analytics.postEvent("Adopt an Activity", mapOf("item-id" to itemId, "title" to title))
                navigateSafely(deepLinks.eventAdopt(action))
            }
            action.model == "goalAction" -> ref?.let {
                analytics.postEvent("Adopt a Goal", mapOf("item-id" to itemId, "title" to title))
                navigateSafely(deepLinks.goalAdopt(it, action.copy(subtext = item.subtext)))
            }
            action.model == "impressionAction" -> ref?.let {
                analytics.postEvent("Adopt a Thought", mapOf("item-id" to itemId, "title" to title))
                navigateSafely(deepLinks.thoughtAdopt(it, action.copy(subtext = item.subtext)))
            }
        }
    }

    internal fun onTrackClick(item: SwimItem) {
        val album = viewModel.album ?: return
        // A track must match on both media URL and title; indexOfFirst yields -1 on no match,
        // which takeIf turns into null so the method returns.
        val index = album.tracks.indexOfFirst { it.mediaUrl == item.url && it.title == item.text }.takeIf { it >= 0 } ?: return
        // The album is loaded first so that pause and playTrack act on this album.
        albumViewModel.load(album)
        // Tapping a PLAYING track pauses it; any other state plays the track at the found index.
        when (item.playbackState) {
            PlaybackState.PLAYING -> albumViewModel.pause()
            else -> albumViewModel.playTrack(index)
        }
    }

    internal fun onVideoClick(item: SwimItem) {
        // Both title and screen capture are required; missing renditions are passed as an empty
        // string.
        val title = item.text ?: return
        val screenCap = item.extra ?: return
        val renditions = item.renditions
        navigateSafely(
            if (deviceUtil.supportsPictureInPicture()) {
                SwimNativeFragmentDirections.actionVideo(
                    title = title,
                    renditions = renditions ?: "",
                    url = item.url,
                    screenCap = screenCap
                )
            } else {
                SwimNativeFragmentDirections.actionLegacyVideo(
                    title = title,
                    renditions = renditions ?: "",
                    url = item.url,
                    screenCap = screenCap
                )
            }
        )
    }

    private fun setupViewModelObservers() {
        with(LifecycleGroup(this)) {
            viewModel.swimItemsFlow.collectWhen(Lifecycle.State.STARTED) {
                // Only a non-null empty list shows CONTENT_MISSING; a null list counts as
                // NOT_EMPTY, since null == true is false.
                viewModel.emptyStateField.set(if (it?.isEmpty() == true) EmptyState.CONTENT_MISSING else EmptyState.NOT_EMPTY)
                adapter.submitList(it)
            }

            // Invalidating the menu makes onPrepareOptionsMenu run again and swap the heart icon.
            viewModel.isFavoriteFlow.collectWhen(Lifecycle.State.STARTED) { lifecycleActivity?.invalidateOptionsMenu() }

            // Events are handled only while the fragment is at least STARTED.
            viewModel.viewModelChannel.receiveWhen(Lifecycle.State.STARTED) {
                when (it) {
                    is SwimViewModel.SwimAction.ImageClick -> it.item.renditions?.let { renditions ->
                        navigateSafely(SwimNativeFragmentDirections.actionImage(renditions))
                    }
                    is SwimViewModel.SwimAction.PromptSignIn -> promptForSignIn()
                    is SwimViewModel.SwimAction.VideoClick -> onVideoClick(it.item)
                    is SwimViewModel.SwimAction.TrackClick -> onTrackClick(it.item)
                    is SwimViewModel.SwimAction.ActionClick -> onActionClick(it.item)
                    is SwimViewModel.SwimAction.InvalidateItem -> adapter.notifyItemChanged(it.index)
                    is SwimViewModel.SwimAction.ShowSnackbar -> showSnackbar(it.msgId)
                }
            }
        }
    }

    internal fun promptForSignIn() {
        // Returns quietly if the fragment is no longer attached.
        val context = context ?: return
        MaterialDialog(context).show(viewLifecycleOwner) {
            title(R.string.favorite_anonymous_title)
            message(R.string.favorite_anonymous_subtitle)
            // Sign-in sits on the negative button; the OK button has no handler.
            negativeButton(R.string.signin) {
                SignInBrokerActivity.startActivity(context)
            }
            positiveButton(R.string.action_ok)
        }
    }

    private fun share(): Boolean {
        val reference = reference ?: return false
        val title = viewModel.swimContent?.cleanTitle.preferEmpty()
        // The shared copy carries the loaded title, or an empty one if content has not loaded yet.
        val shareReference = reference.copy(title = title)
        val type = shareReference.type.toString()
        // A detached fragment still reports the menu item as handled, though no dialog is shown.
        val context = context ?: return true
        // The first callback shares to circles in-app; the second shares outside through an
        // intent.
        StackedTwoButtonDialog.showShare(
            requireActivity().supportFragmentManager, {
                analytics.postEvent("Discover Content Shared with Circles", mapOf("title" to title, "type" to type))
                navigateSafely(MainNavGraphDirections.actionCircleShare(shareReference))
            }, {
                analytics.postEvent("Discover Content Shared Outside", mapOf("title" to title, "type" to type))
                intents.shareDiscoverContent(context, shareReference, this)
            }
        )
        return true
    }

}
