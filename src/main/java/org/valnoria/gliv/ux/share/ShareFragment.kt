/*
 * Runs a share screen for an item passed in the navigation arguments. It binds ShareViewModel to a
 * data-binding layout and hands the same arguments to SelectCirclesViewModel. It then starts
 * collectors that run only while the view is started. Circle selections flow into the share view
 * model and recompute updateCanPost, and renditions drive the thumbnail. One-shot actions arrive
 * from the view model's channel. Posting starts from either the menu item or the keyboard's send
 * action.
 */
package org.valnoria.gliv.ux.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import coil.load
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.util.hideKeyboard
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.gliv.ux.share.ShareViewModel.ShareAction
import org.valnoria.mobile.image.ImageRenditions

@AndroidEntryPoint
class ShareFragment : Hilt_ShareFragment() {

    override val screenName = "circles-share"

    override val titleId: Int
        get() = R.string.entry_tool_circles_acc

    override val navigationId: Int
        get() = R.drawable.ic_lds_action_clear_24dp

    override val menuId: Int = R.menu.menu_share

    private val args: ShareFragmentArgs by navArgs()

    private val selectCirclesViewModel: SelectCirclesViewModel by activityViewModels()

    val viewModel: ShareViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // _binding must be set here because every later use of binding, from onViewCreated onward,
        // reads it.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The photo stays hidden until the renditions collector sets showThumbnail and loads an
        // image.
        binding.photoImage.visibility = View.INVISIBLE

        // Reads the navArgs delegate once, so both view models receive the same arguments object.
        val args = args
        binding.postTitle.text = getString(args.reference.type.nameId)

        selectCirclesViewModel.setArgs(args.reference)
        viewModel.setArgs(args)

        // Collectors start after setArgs, so their first emissions already reflect these
        // arguments.
        setupObservers()
        setupEventChannel()
        setupListeners()
        activity?.hideKeyboard()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_post -> {
                viewModel.post()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupListeners() {
        // Returning true consumes the send action; any other IME action returns false and keeps
        // its default handling.
        binding.messageEdit.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    viewModel.post()
                    true
                }
                else -> false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The player is hidden for as long as this screen is started and shown again in onStop.
        setNavIcon(navigationId)
        (activity as? NavActivity)?.setPlayerVisibility(View.GONE)
    }

    override fun onStop() {
        super.onStop()
        activity?.hideKeyboard()
        (activity as? NavActivity)?.setPlayerVisibility(View.VISIBLE)
    }

    private fun setupObservers() {
        viewModel.apply {
            // Null renditions are skipped. A blank string still loads but sets showThumbnail to
            // false.
            val renditions = renditionsFlow.filterNotNull()
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                renditions.collect {
                    showThumbnail.set(!it.isBlank())
                    binding.photoImage.load(ImageRenditions(it)) { lifecycle(this@ShareFragment) }
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Every emitted circle list, including those written by the selection collector
                // below, recomputes updateCanPost.
                shareCirclesFlow.collect {
                    updateCanPost()
                }
            }
        }

        // When the user selects different circles this updates the viewModel
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            selectCirclesViewModel.selectedCirclesFlow.collect {
                viewModel.shareCirclesFlow.value = it.toMutableList()
            }
        }
    }

    private fun setupEventChannel() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating the channel suspends between actions, so each action is handled once by
            // this loop.
            for (action in viewModelChannel) {
                when (action) {
                    // Finish leaves the screen the same way a tap on the navigation icon does.
                    ShareAction.Finish -> onNavigationClicked()
                    ShareAction.RemoveAttachment -> binding.postAttachmentLayout.visibility = View.GONE
                    is ShareAction.ShowSharedBanner -> showSnackbar(action.itemTypeId, action.circles)
                }
            }
        }
    }

    fun showSnackbar(itemTypeId: Int, circles: List<String>?) {
        // Without an attached context, no snackbar is shown.
        context?.let { context ->
            val comma = context.getString(R.string.separator_comma)
            val ellipsis = context.getString(R.string.ellipsis)
            // With circles A, B, C and D, the list becomes A, B and C joined by the comma resource
            // and followed by the ellipsis resource. A null list is passed through as a null
            // format argument.
            val text = context.getString(
                R.string.circle_share_toast_info,
                context.getString(itemTypeId),
                circles?.joinToString(comma, limit = 3, truncated = ellipsis)
            )
            Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT).show()
        }
    }
}
