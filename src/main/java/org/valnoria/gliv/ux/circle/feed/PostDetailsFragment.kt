/*
 * Shows one circle post with a list of member actions, and turns the view model's action stream
 * into navigation, dialogs and browser launches. onCreateView inflates the data-bound layout.
 * onViewCreated then binds the view model, hooks up the adapter and post view, and passes the
 * circle and post ids from the navigation arguments before any observers start. Two coroutines
 * then read from the view model: one feeds item lists to the adapter, the other takes actions from
 * its channel and handles each by type.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentPostDetailsBinding
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ux.circle.feed.PostDetailsViewModel.PostAction
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class PostDetailsFragment : Hilt_PostDetailsFragment() {
    override val navigationId get() = R.drawable.ic_arrow_back_24
    override val titleId get() = R.string.post_details_page_title
    override val screenName = "Circle Post Detail"

    @Inject
    lateinit var externalIntents: ExternalIntents

    private val viewModel: PostDetailsViewModel by viewModels()
    private val args: PostDetailsFragmentArgs by navArgs()

    /**
     * Lazy, so the adapter is built on first use in onViewCreated rather than at field
     * initialisation, when the view model delegate cannot yet be read.
     */
    private val adapter by lazy { MemberActionAdapter(this, viewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root view itself.
        _binding = DataBindingUtil.inflate<FragmentPostDetailsBinding>(inflater, R.layout.fragment_post_details, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Setting the lifecycle owner lets LiveData used in binding expressions update the
            // layout; without it those bound values would not refresh.
            lifecycleOwner = this@PostDetailsFragment
            viewModel = this@PostDetailsFragment.viewModel
        }

        binding.recyclerView.adapter = adapter
        binding.circlePostView.setArgs(this, viewModel)

        // The ids are handed over before setupViewModelObservers runs, so the view model knows
        // which post to load by the time its flows are collected.
        this.viewModel.setArgs(circleId = args.circleId.getUuid(), postId = args.postId.getUuid())

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Both observers only run while the fragment is at least STARTED
        val lifecycleGroup = LifecycleGroup(this)

        // Each time the fragment reaches STARTED, itemsFlow is collected anew and every list it
        // emits replaces the adapter's contents; collection is cancelled on stop.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
            lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.itemsFlow.collect {
                    adapter.submitList(it)
                }
            }
        }

        lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
            lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The loop suspends until an action arrives, and ends only when the channel closes
                // or the fragment drops below STARTED. Actions sent while stopped are not received
                // until the next start.
                for (action in viewModel.viewModelChannel) {
                    when (action) {
                        is PostAction.ImageClick -> {
                            navigateSafely(deepLinks.imageView(action.renditions))
                        }

                        is PostAction.ProfileClick -> {
                            // A post without a profile causes no navigation; otherwise the user id
                            // is passed as a string together with the logical name.
                            action.postItem.profile?.let {
                                navigateSafely(PostDetailsFragmentDirections.actionMemberProfile(it.userId.toString(), action.logicalName))
                            }
                        }

                        is PostAction.ReferenceClick -> {
                            // referenceView can return null, and then the click does nothing.
                            deepLinks.referenceView(action.post)?.let {
                                navigateSafely(it)
                            }
                        }

                        is PostAction.RemoveClick -> {
                            confirmRemove(action.post)
                        }

                        is PostAction.LinkOpen -> {
                            externalIntents.openUrl(requireContext(), action.url)
                        }
                        // Finish is matched as a single object rather than with is, and it leaves
                        // this screen by popping the back stack.
                        PostAction.Finish -> {
                            popBackStack()
                        }
                    }
                }
            }
        }
    }

    private fun confirmRemove(post: PostPlus) {
        // When the fragment has no context, no dialog is shown and nothing is removed.
        context?.let {
            MaterialDialog(it).show(viewLifecycleOwner) {
                title(R.string.post_unshare_dialog_title)
                // The extra warning text appears only when the post has replies; with repliesCount
                // 0 the dialog shows just the title and buttons.
                if (post.repliesCount > 0) {
                    message(R.string.post_unshare_dialog_text)
                }
                negativeButton(R.string.action_cancel)
                // The post is removed only on confirmation; cancel just closes the dialog.
                positiveButton(R.string.post_unshare_dialog_action_confirm) {
                    viewModel.removePost(post)
                }
            }
        }
    }
}
