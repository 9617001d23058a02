/*
 * Shows a circle member's profile screen by binding the view model to the layout, feeding the
 * member's joined circles into a list adapter and loading the profile photo only when the view
 * model allows it. The view model gets the navigation arguments before any collector is launched,
 * then three flows drive the title, the circle list and the photo, while a channel delivers
 * one-off actions. Actions open email, call or text intents, navigate to an image viewer, or
 * change circle access and go back, with removal first confirmed in a dialog.
 */
package org.valnoria.gliv.ux.circle.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import coil.load
import coil.transform.CircleCropTransformation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.app.ExternalIntents
import org.valnoria.gliv.databinding.FragmentMemberProfileBinding
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ux.circle.CircleAdapter
import org.valnoria.gliv.ux.circle.member.MemberProfileViewModel.MemberProfileAction
import org.valnoria.gliv.ux.nav.NavViewModel
import org.valnoria.mobile.image.ImageRenditions

@AndroidEntryPoint
class MemberProfileFragment : Hilt_MemberProfileFragment() {

    override val screenName = "circle-member-profile"
    override val navigationId = R.drawable.ic_lds_arrow_back_24dp
    private val args: MemberProfileFragmentArgs by navArgs()

    @Inject
    lateinit var externalIntents: ExternalIntents

    private val navViewModel: NavViewModel by activityViewModels()
    private val viewModel: MemberProfileViewModel by viewModels()
    /**
     * Built on first access in onViewCreated; as a fragment property it outlives a destroyed view
     * and is reattached to the next one.
     */
    private val circleAdapter: CircleAdapter by lazy { CircleAdapter(this, viewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stored in the base class's backing field so that binding, used below, returns this
        // layout; attachToRoot is false because the fragment manager adds the view itself.
        _binding = DataBindingUtil.inflate<FragmentMemberProfileBinding>(inflater, R.layout.fragment_member_profile, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.circlesRecyclerView.adapter = circleAdapter
        // Lets binding expressions observe lifecycle-aware data from the view model and update the
        // layout.
        binding.lifecycleOwner = this

        // Runs before the collectors below are launched, so they start from this member's
        // arguments.
        viewModel.setArguments(args)

        setupObservers()
        setupEventChannel()
    }

    private fun setupObservers() = viewModel.apply {
        // Collection pauses while the view is below STARTED and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            titleFlow.collect { title ->
                activity?.title = title
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            joinedCirclesFlow.collect { joinedCircles ->
                circleAdapter.submitList(joinedCircles)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            profileFlow.collect { profile ->
                // Only load the real photo when the member's profile may be seen
                if (viewModel.canSee()) {
                    binding.imageView.apply {
                        // Placeholder and error use the same drawable, so a failed load looks the
                        // same as a hidden profile.
                        load(ImageRenditions(profile.renditions)) {
                            placeholder(R.drawable.profile_missing)
                            error(R.drawable.profile_missing)
                            transformations(CircleCropTransformation())
                        }
                    }
                } else {
                    // Resets the image so that a photo loaded by an earlier emission does not stay
                    // visible once canSee() turns false.
                    binding.imageView.setImageResource(R.drawable.profile_missing)
                }
            }
        }
    }

    private fun setupEventChannel() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each action is received once, and the loop suspends between actions until the
            // channel closes or the view's scope is cancelled.
            for (action in viewModelChannel) {
                when (action) {
                    is MemberProfileAction.ViewProfileImage -> navViewModel.navigate(MainNavGraphDirections.actionImage(action.renditions))
                    is MemberProfileAction.SendEmail -> context?.let { context -> action.profile.email?.let { externalIntents.sendEmail(context, it) } }
                    is MemberProfileAction.MakeCall -> context?.let { context -> action.profile.phone?.let { externalIntents.makeCall(context, it) } }
                    is MemberProfileAction.SendText -> context?.let { context -> action.profile.phone?.let { externalIntents.sendTextMessage(context, it) } }
                    is MemberProfileAction.RemoveCircleAccess -> confirmRemoveCircleAccess(action.profile.localPreferredName, action.profile.userId)
                    is MemberProfileAction.RestoreCircleAccess -> {
                        // Closes the profile right after the change, with no confirmation, unlike
                        // removal.
                        restoreCircleAccess(action.profile.userId)
                        activity?.onBackPressed()
                    }
                    is MemberProfileAction.DeclineAppeal -> {
                        // Declining an appeal takes the same removal path as the dialog but skips
                        // confirmation.
                        removeCircleAccess(action.profile.userId)
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }

    private fun confirmRemoveCircleAccess(preferredName: String, userId: Uuid) {
        // With no attached context, no dialog is shown and access stays unchanged.
        context?.let { context ->
            MaterialDialog(context).show(viewLifecycleOwner) {
                title(text = context.getString(R.string.circles_remove_access_dialog_title, preferredName))
                message(R.string.circles_remove_access_dialog_text)
                negativeButton(R.string.action_cancel)
                // Only the positive button removes access and leaves the screen; cancel just
                // dismisses.
                positiveButton(R.string.circles_remove_access_dialog_action_confirm) { viewModel.removeCircleAccess(userId); activity?.onBackPressed() }
            }
        }
    }
}
