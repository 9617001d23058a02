/*
 * Lets the user pick feed tags on one screen: suggested and selected tags sit in wrapping flexbox
 * rows, and search results sit in a vertical list, with all three adapters sharing the fragment's
 * view model. Text typed in the filter field becomes the view model's search term. The view
 * model's flows feed back into the adapters and hide each loading indicator when data arrives. Tag
 * taps arrive two ways, as direct clicks on bubble views and as TagClick actions from the view
 * model's channel, and both end in a toggle on the view model. Preferences are saved when back is
 * pressed.
 */
package org.valnoria.gliv.ux.profile.feedprefs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.TagItem
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ui.util.hideKeyboard
import org.valnoria.gliv.ui.widget.BubbleTextView
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class FeedPreferenceFragment : Hilt_FeedPreferenceFragment(), OnBackPressed, View.OnClickListener {

    override val screenName: String
        get() = "Discover Feed Preferences"

    override val titleId: Int
        get() = R.string.feed_prefs_page_title

    override val navigationId: Int
        get() = R.drawable.ic_arrow_back_24

    /**
     * Navigation arguments, handed to the view model as the last step of onViewCreated.
     */
    private val args: FeedPreferenceFragmentArgs by navArgs()

    /**
     * Built in onViewCreated, for each new view, since viewLifecycleOwner throws if read before
     * onCreateView and the adapters must hold the current view's lifecycle.
     */
    lateinit var suggestedAdapter: TagAdapter
    lateinit var selectedAdapter: TagAdapter
    lateinit var searchAdapter: SearchAdapter
    val viewModel: FeedPreferenceViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feed_preferences, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        suggestedAdapter = TagAdapter(viewLifecycleOwner, viewModel)
        selectedAdapter = TagAdapter(viewLifecycleOwner, viewModel)
        searchAdapter = SearchAdapter(viewLifecycleOwner, viewModel)
        binding.suggestedTags.adapter = suggestedAdapter
        binding.suggestedTags.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)

        binding.selectedTags.adapter = selectedAdapter
        binding.selectedTags.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)

        binding.searchResults.adapter = searchAdapter
        // Anonymous manager that hides the results loading indicator whenever rows are inserted;
        // an update that inserts no rows, such as an empty result list, leaves the indicator as it
        // is.
        binding.searchResults.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
                super.onItemsAdded(recyclerView, positionStart, itemCount)
                viewModel.loadingResultsVisibility.set(View.GONE)
            }
        }

        binding.lifecycleOwner = this

        binding.listFilterEditText.filterMenuImageButton.visibility = View.GONE

        setupListeners()
        setupViewModelObservers()

        viewModel.args = args
    }

    override fun onBackPressed(): Boolean {
        // Saves preferences on every back press, and the false result is returned unconditionally.
        viewModel.saveFeedPrefs()
        return false
    }

    override fun onClick(view: View) {
        // Assumes the click came from a BubbleTextView; any other view type throws
        // ClassCastException on this cast.
        val bubbleTextView = view as BubbleTextView
        viewModel.toggle(bubbleTextView.selectable)
        // Skipped when the fragment has no activity, since lifecycleActivity is nullable here.
        lifecycleActivity?.hideKeyboard()
    }

    private fun setupListeners() {
        with(LifecycleGroup(this)) {
            // Each text change replaces the view model's search term with the full current filter
            // text.
            binding.listFilterEditText.textWatcherFlow.collectWhen(Lifecycle.State.STARTED) { filterText: CharSequence ->
                viewModel.searchTerm = filterText.toString()
            }
        }
    }

    private fun setupViewModelObservers() {
        with(LifecycleGroup(this)) {
            viewModel.searchResultsFlow.collectWhen(Lifecycle.State.STARTED) {
                searchAdapter.submitList(it)
            }
            viewModel.selectedTagsLocalFlow.collectWhen(Lifecycle.State.STARTED) {
                selectedAdapter.submitList(it)
                // Set to GONE on each emission, so the indicator stays hidden once the first list
                // arrives.
                binding.loadingSelected.visibility = View.GONE
            }
            viewModel.suggestedTagsLocalFlow.collectWhen(Lifecycle.State.STARTED) {
                suggestedAdapter.submitList(it)
                binding.loadingSuggested.visibility = View.GONE
            }
            viewModel.viewModelChannel.receiveWhen(Lifecycle.State.STARTED) { action ->
                if (action is FeedPreferenceViewModel.FeedPrefsAction.TagClick) {
                    // Actions other than TagClick are received and dropped.
                    matchedTag(action.tag)
                }
            }
        }
    }

    // Selects the tag if it isn't selected yet, then clears the filter text and hides the keyboard
    fun matchedTag(tag: TagItem) = tag
        .takeIf { !it.selected }
        ?.also {
            // With an already selected tag, takeIf yields null, so nothing is toggled and the
            // filter text and keyboard stay as they are.
            viewModel.toggle(it)
            binding.listFilterEditText.setText("")
            lifecycleActivity?.hideKeyboard()
        }
        .let { viewModel }
}
