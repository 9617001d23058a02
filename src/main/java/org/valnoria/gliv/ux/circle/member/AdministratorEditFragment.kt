/*
 * Shows a circle's members so an administrator can grant or remove admin rights by tapping them.
 * onCreateView inflates the binding, and onViewCreated then wires it to the view model and asks
 * the view model to load admins for the circle id from the navigation arguments. Two collectors
 * keep the activity title and the adapter's list in step with the view model's flows, and a third
 * loop handles click actions sent over the view model's channel. A tap toggles that member's admin
 * state, except for the signed-in user, who gets an error dialog instead.
 */
package org.valnoria.gliv.ux.circle.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentAdminEditBinding
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ux.circle.member.MembersViewModel.MemberAction

@AndroidEntryPoint
class AdministratorEditFragment : Hilt_AdministratorEditFragment() {

    @Inject
    lateinit var userManager: UserManager

    /**
     * Scoped to this fragment, so the adapter, the binding and the collectors all share one view
     * model instance.
     */
    private val viewModel: MembersViewModel by viewModels()
    private val adapter by lazy { MemberAdapter(this, viewModel) }
    private val args: AdministratorEditFragmentArgs by navArgs()

    override fun getScreenName(): String? = "administrators-list"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is ignored; attachToRoot is false because the container attaches
        // the returned root itself.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate<FragmentAdminEditBinding>(
            inflater,
            R.layout.fragment_admin_edit,
            container,
            false
        )

        return binding.root
    }

    override fun getNavigationId() = R.drawable.ic_lds_action_done_24dp

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel
        binding.recyclerView.adapter = adapter

        // Called before the collectors start, so they pick up whatever this load publishes.
        viewModel.setAdmins(args.circleId)

        setupObservers()
        setupEventChannel()
    }

    private fun setupObservers() = viewModel.apply {
        // apply returns the view model, and this local name lets the coroutine lambdas refer to it
        // explicitly.
        val viewModel = this
        // launchWhenStarted pauses while the view is below STARTED, and the coroutine is cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.circleNameFlow.collect { circleName ->
                activity?.title = circleName
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.membersFlow.collect { list ->
                adapter.submitList(list)
            }
        }
    }

    private fun setupEventChannel() = viewModel.apply {
        val viewModel = this
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each received action is taken off the channel by this loop; the loop ends only if
            // the channel is closed.
            for (action in viewModel.viewModelChannel) {
                when (action) {
                    MemberAction.InviteClick -> throw NotImplementedError()
                    MemberAction.AdminsClick -> throw NotImplementedError()
                    is MemberAction.MemberClick -> {
                        // The signed-in user cannot change their own admin state
                        if (action.member.userId == userManager.accountUserId) {
                            changeSelfError()
                        } else {
                            viewModel.toggleAdminState(action.member.circleId, action.member.userId)
                        }
                    }
                }
            }
        }
    }

    internal fun changeSelfError() {
        // If the fragment is detached, context is null and no dialog is shown.
        context?.let {
            MaterialDialog(it).show(viewLifecycleOwner) {
                title(R.string.circle_admin_error_cant_change_self)
                positiveButton(R.string.action_ok)
            }
        }
    }
}
