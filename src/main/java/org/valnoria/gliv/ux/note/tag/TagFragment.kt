/*
 * Shows a tag-picking screen: selected tags appear as tappable bubbles above a list of tags
 * filtered by the search field. The navigation arguments go to the view model, whose flows of
 * selected and filtered tags redraw the bubbles and the list, while typed search text flows back
 * into the view model. Tapping a bubble deselects its tag, the delete action removes all tags
 * after confirmation, and a back press saves the tags. Actions sent on the view model's channel,
 * such as clearing the search, are handled while the view is started.
 */
package org.valnoria.gliv.ux.note.tag

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentTagBinding
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.Selectable
import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.ui.ext.hide
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ui.util.hideKeyboard
import org.valnoria.gliv.ui.widget.BubbleTextView

@AndroidEntryPoint
class TagFragment : Hilt_TagFragment(),
    View.OnClickListener,
    OnBackPressed {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override val screenName = "tags-list"

    private val args by navArgs<TagFragmentArgs>()

    private val viewModel: TagViewModel by viewModels()

    private val adapter by lazy { TagAdapter(this, viewModel) }

    /**
     * Saves first, then returns false so the back press is not consumed and normal back navigation
     * still happens.
     */
    override fun onBackPressed(): Boolean {
        viewModel.saveTags()
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate<FragmentTagBinding>(inflater, R.layout.fragment_tag, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter

        binding.searchEditText.filterMenuImageButton.hide()
        // Caps search input at remoteConfig.tagLength characters; with a limit of 20, a pasted
        // 25-character string is cut to 20.
        binding.searchEditText.filterEditText.filters = arrayOf(InputFilter.LengthFilter(remoteConfig.tagLength))

        // Hands the navigation arguments to the view model before the collectors below are
        // launched.
        viewModel.setArgs(args)

        setupViewModelObservers()
        setupEventChannel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_delete -> {
                // Returns false without a dialog when the fragment has no context.
                val context = context ?: return false
                MaterialDialog(context).show(viewLifecycleOwner) {
                    title(R.string.tag_remove_title)
                    message(R.string.tag_remove_message)
                    negativeButton(R.string.action_cancel)
                    // All tags are removed and the screen is popped only on confirmation; cancel
                    // changes nothing.
                    positiveButton(R.string.tag_remove) {
                        viewModel.removeAllTags()
                        navController.popBackStack()
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // The cast relies on this listener being set on the BubbleTextView bubbles built in
            // setupViewModelObservers.
            val bubbleTextView = v as BubbleTextView
            bubbleTextView.selectable?.selected = false
            ((bubbleTextView.selectable) as? BubbleTextViewItem)?.tag?.let { tag ->
                viewModel.deselectTagItem(tag)
            }
        }
        // The keyboard is hidden even when v is null.
        activity?.hideKeyboard()
    }

    private fun setupViewModelObservers() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            selectedTagsFlow.collect { selectedTags ->
                binding.selectedTags.removeAllViews()
                selectedTags.forEach { tag ->
                    binding.selectedTags.addView(BubbleTextView(requireContext()).apply {
                        selectable = BubbleTextViewItem(tag)
                        setOnClickListener(this@TagFragment)
                    })
                }
                if (selectedTags.isNotEmpty()) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            filteredTagsFlow.collect { filteredTags ->
                adapter.submitList(filteredTags)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Every text change from the search field is passed to textChange, which feeds the
            // filtered list above.
            binding.searchEditText.textWatcherFlow.collect { searchText ->
                textChange(searchText)
            }
        }
    }

    override val menuId = R.menu.menu_delete

    /**
     * Wraps a TagPlus as a bubble item that starts selected and enabled. Its name is empty when
     * tag.tag or that tag's name is null. Data class equality compares only tag, because the other
     * properties are declared in the body.
     */
    data class BubbleTextViewItem(
        val tag: TagPlus
    ) : Selectable {
        override var selected = true
        override var enabled = true
        override var name = tag.tag?.name ?: ""
    }

    private fun setupEventChannel() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Reads the channel for as long as the view lifecycle scope lives. ClearSearch empties
            // the search field and hides the keyboard.
            for (action in viewModelChannel) {
                when (action) {
                    TagViewModel.TagAction.ClearSearch -> {
                        binding.searchEditText.setText("")
                        activity?.hideKeyboard()
                    }
                }
            }
        }
    }

    @DrawableRes
    override val navigationId = R.drawable.ic_lds_action_done_24dp

    @StringRes
    override val titleId = R.string.entry_tool_tags_acc
}
