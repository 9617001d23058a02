/*
 * Shows one reflection in a Hilt fragment that hosts Compose. The fragment supplies the view
 * model, tells it when the fragment stops, and reads two of its channels, one to open the share
 * screen and one to show errors in a snackbar. ReflectDetailPage builds a scaffold whose app bar
 * offers edit (for the owner only), share and delete, plus a delete dialog driven by a remembered
 * flag. DetailContent collects the model's flows into state and lays out title, optional
 * description and note items in a scrolling column.
 */
package org.valnoria.gliv.ux.goal.reflection.detail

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.base.DialogDeleteConfirm
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ux.note.detail.NoteAppBar
import org.valnoria.gliv.ux.note.detail.NoteItemsDetail
import org.valnoria.mobile.ui.compose.hoist

@AndroidEntryPoint
class ReflectionDetailCompose : Hilt_ReflectionDetailCompose() {
    private val viewModel: ReflectionDetailViewModel by viewModels()
    override val screenName = "Reflection Details"

    @Composable
    override fun ComposePage() {
        ReflectDetailPage(viewModel)
    }

    override fun onStop() {
        // The view model is notified before the superclass runs its own stop handling.
        viewModel.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Channels are read only while this fragment is at least STARTED
        val group = LifecycleGroup(this)
        // Reading the delegated property once resolves the view model here, and both coroutines
        // below then capture the same instance.
        val viewModel = viewModel

        val viewModelChannel = viewModel.viewModelChannel
        group.lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels this block when the owner drops below STARTED and
            // relaunches it on return, so navigation never runs while the fragment is stopped.
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each action is taken from the channel once; anything sent while the loop is
                // cancelled is only received after the next restart.
                for (action in viewModelChannel) {
                    when (action) {
                        is ReflectionDetailViewModel.ReflectionAction.ShareReflection -> navigateSafely(MainNavGraphDirections.actionCircleShare(action.reference))
                    }
                }
            }
        }

        val noteActionChannel = viewModel.noteActionChannel
        // A separate coroutine, because the for loop above suspends indefinitely and would
        // otherwise keep this channel from ever being read.
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (action in noteActionChannel) {
                    when (action) {
                        is NoteDetailViewModel.NoteAction.ShowError -> showSnackbar(action.error)
                    }
                }
            }
        }
    }
}

@Composable
fun ReflectDetailPage(model: ReflectionDetailViewModel) {
    // Dialog visibility: the app bar's delete action sets it to true, and the dialog's dismiss
    // sets it back to false.
    val dialogDelete = remember { mutableStateOf(false) }
    val navigator = LocalNavigator.current
    Scaffold(
        topBar = {
            NoteAppBar(
                if (!model.isMine()) stringResource(R.string.reflect_share_title) else null,
                hoist(model.isMine()) {
                    // LocalNavigator can be null, and in that case tapping edit does nothing.
                    navigator?.let { nav ->
                        nav.navigateSafely(nav.deepLinks.reflectionEdit(model.noteId))
                    }
                },
                hoist(true, remember(model) { { _: Boolean -> model.onShareReflection(false) } }),
                null,
                {
                    dialogDelete.value = true
                },
            )
        },
        content = { DetailContent(model) },
    )

    // Confirming deletes the note and then pops the back stack; with no navigator, the page
    // remains shown after the delete.
    DialogDeleteConfirm(
        show = dialogDelete.value,
        title = stringResource(R.string.reflect_delete_dialog_title),
        text = stringResource(R.string.reflect_delete_dialog_text),
        confirm = {
            model.noteDelete()
            navigator?.popBackStack()
        },
        dismiss = remember(dialogDelete) { { dialogDelete.value = false } },
    )
}

@Composable
private fun DetailContent(model: ReflectionDetailViewModel) {
    val scrollState = rememberScrollState()
    // The empty-string and empty-list initial values fill the first frames until each flow emits.
    val title by model.titleFlow.collectAsState("")
    val detail by model.detailFlow.collectAsState("")
    val noteItems by model.noteItemsFlow.collectAsState(listOf())
    // No initial value is given, so this flow must already hold a current value.
    val showDescription by model.showDescription.collectAsState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(horizontal = 8.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(8.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h6,
        )

        if (showDescription) {
            Text(
                text = detail,
                modifier = Modifier.padding(8.dp),
                style = MaterialTheme.typography.body2,
            )
        }

        NoteItemsDetail(
            noteItems = noteItems,
            isEditable = model.isMine()
        )

        // Adds extra scrollable space after the last item, sized by the scrollview_bottom_margin
        // dimension.
        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }
}
