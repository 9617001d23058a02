/*
 * Shows one thought note in a Hilt-injected fragment whose Compose page reads everything from
 * ThoughtDetailViewModel. While the fragment is started, it collects two action channels from the
 * view model. Share actions become navigation and note errors become snackbars. ThoughtDetailPage
 * wraps DetailContent in an app bar and a delete-confirm dialog. DetailContent collects the note's
 * flows into Compose state and renders the date, title, description and items. Confirming a delete
 * deletes through the view model and then pops the back stack.
 */
package org.valnoria.gliv.ux.thought.detail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.ux.note.detail.NoteDetailViewModel
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.LocalDateTime
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.base.DialogDeleteConfirm
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.util.ext.formatLong
import org.valnoria.gliv.ux.note.detail.NoteAppBar
import org.valnoria.gliv.ux.note.detail.NoteItemsDetail
import org.valnoria.mobile.ui.compose.hoist

@AndroidEntryPoint
class ThoughtDetailCompose : Hilt_ThoughtDetailCompose() {

    override val screenName = "Thought Detail"

    /**
     * Scoped to this fragment by viewModels(), so the fragment and its Compose page share one
     * instance and it survives configuration changes.
     */
    private val viewModel: ThoughtDetailViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        ThoughtDetailPage(model = viewModel)
    }

    /**
     * The view model is told about the stop before the superclass runs its own stop handling.
     */
    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        LifecycleGroup(this).apply {
            // Each channel needs its own coroutine because a for loop over a channel suspends
            // until the channel closes, so a single loop would never reach the second channel.
            lifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle cancels the loop when the owner drops below STARTED and
                // restarts it on the next start, so actions are not received while the screen is
                // stopped.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Iterating receives each action once; an action taken here is not delivered
                    // to any other receiver of the channel.
                    for (action in viewModel.viewModelChannel) {
                        when (action) {
                            is ThoughtDetailViewModel.ThoughtAction.ShareThought -> {
                                navigateSafely(MainNavGraphDirections.actionCircleShare(action.reference))
                            }
                        }
                    }
                }
            }
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    for (action in viewModel.noteActionChannel) {
                        when (action) {
                            is NoteDetailViewModel.NoteAction.ShowError -> {
                                showSnackbar(action.error)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ThoughtDetailPage(model: ThoughtDetailViewModel) {
    // The dialog flag is kept across recompositions only; it is not saved, so it resets when the
    // page leaves composition.
    var showDialogDelete by remember { mutableStateOf(false) }
    val navigator = LocalNavigator.current
    Scaffold(
        topBar = {
            NoteAppBar(
                if (model.isMine()) null else stringResource(R.string.thought_share_page_title),
                hoist(model.isMine()) { navigator?.navigateSafely(navigator.deepLinks.thoughtEdit(model.noteId)) },
                hoist(true) { _: Boolean -> model.onShareThought(false) },
                null,
                { showDialogDelete = true },
            )
        }
    ) {
        DetailContent(model)
    }

    DialogDeleteConfirm(
        showDialogDelete,
        stringResource(R.string.thought_delete_dialog_title),
        stringResource(R.string.thought_delete_dialog_text),
        {
            // The delete is requested first, then the page is popped; with a null navigator the
            // note is still deleted but the page stays open.
            model.noteDelete()
            navigator?.popBackStack()
        },
        { showDialogDelete = false },
    )
}

@Composable
private fun DetailContent(model: ThoughtDetailViewModel) {
    val state = rememberScrollState()
    // Until each flow emits, the date falls back to the current time and the texts are empty, so
    // the first frame renders without waiting for data.
    val creationDate by model.creationDateFlow.collectAsState(initial = LocalDateTime.now())
    val noteDate by model.noteDateFlow.collectAsState(initial = null)
    val title by model.titleFlow.collectAsState(initial = "")
    val detail by model.detailFlow.collectAsState(initial = "")
    val noteItems by model.noteItemsFlow.collectAsState(initial = emptyList())
    // showDescription is compared with == true below, so both false and null show the
    // missing-description text.
    val showDescription by model.showDescription.collectAsState()

    Column(
        modifier = Modifier
            .verticalScroll(state)
            .padding(horizontal = 8.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NoteDate(creationDate, noteDate)

        Text(
            text = title,
            modifier = Modifier.padding(8.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h6
        )

        Text(
            text = if (showDescription == true) detail else stringResource(R.string.thought_missing_description),
            modifier = Modifier.padding(8.dp),
            style = MaterialTheme.typography.body2
        )

        NoteItemsDetail(noteItems, model.isMine())

        // Extra space at the end of the scrolled column lets the last item scroll clear of the
        // bottom edge.
        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }
}

/**
 * The note's own date wins over the creation time; for example, a null date with creation time t
 * shows t.formatLong().
 */
@Composable
private fun NoteDate(time: LocalDateTime, date: LocalDate?) {
    Text(
        text = date?.formatLong() ?: time.formatLong(),
        modifier = Modifier.padding(8.dp),
        fontSize = 14.sp
    )
}
