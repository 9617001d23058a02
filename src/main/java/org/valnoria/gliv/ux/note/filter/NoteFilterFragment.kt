/*
 * Shows the note filter list bound to NoteFilterViewModel, giving the same view model to the
 * layout binding and to the adapter. It records an analytics event each time the screen stops.
 */
package org.valnoria.gliv.ux.note.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentNoteFilterBinding

@AndroidEntryPoint
class NoteFilterFragment : BaseNavFragment() {

    override val navigationId = R.drawable.ic_lds_arrow_back_24dp

    /**
     * Built lazily on first use in onCreateView, with the view model supplied by the viewModels()
     * delegate below.
     */
    private val adapter by lazy { NoteFilterAdapter(this, viewModel) }
    private val viewModel: NoteFilterViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate<FragmentNoteFilterBinding>(inflater, R.layout.fragment_note_filter, container, false)
        binding.viewModel = viewModel

        binding.recyclerView.adapter = adapter

        return binding.root
    }

    override fun onStop() {
        super.onStop()

        // onStop also runs when the app goes to the background, so this event fires then too.
        analytics.postEvent("my-life-filter-save")
    }

    override val screenName = "my-life-filter"
    override fun getTitleId() = R.string.my_life_filter_page_title
}
