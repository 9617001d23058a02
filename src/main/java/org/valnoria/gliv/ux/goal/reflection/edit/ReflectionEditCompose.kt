/*
 * Hosts the screen for adding or editing a reflection note inside a Hilt fragment whose base class
 * is handed the ReflectionEditViewModel in onViewCreated. ReflectEditPage builds a scaffold whose
 * app bar title and save button depend on the model, then stacks the scrolling form under a bottom
 * toolbar. The form reads the model's date, title, detail and item flows and sends title and
 * detail edits back through the model's change handlers. Cancel from the app bar or the system
 * back button goes through model.onCancel. A dialog driven by model.showDialogCancel pops the back
 * stack on confirm.
 */
package org.valnoria.gliv.ux.goal.reflection.edit

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.base.DialogCancel
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.photo.PhotoHelper
import org.valnoria.gliv.ux.note.edit.DetailField
import org.valnoria.gliv.ux.note.edit.FormDivider
import org.valnoria.gliv.ux.note.edit.NoteEditAppBar
import org.valnoria.gliv.ux.note.edit.NoteItemsEdit
import org.valnoria.gliv.ux.note.edit.TitleField
import org.valnoria.mobile.ui.compose.hoist

@AndroidEntryPoint
class ReflectionEditCompose : NoteEditComposeFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but not the
     * fragment itself.
     */
    private val viewModel: ReflectionEditViewModel by viewModels()

    override val screenName: String
        get() = "Add Edit Reflection"

    @Composable
    override fun ComposePage() {
        ReflectEditPage(viewModel, helper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before calling super so the model is already in place while the base onViewCreated
        // runs.
        setNoteEditViewModel(viewModel)

        super.onViewCreated(view, savedInstanceState)
    }

}

@Composable
internal fun ReflectEditPage(model: ReflectionEditViewModel, helper: PhotoHelper) {
    val navController = LocalNavigator.current

    // System back takes the same onCancel path as the app bar's cancel action instead of leaving
    // the screen directly.
    BackHandler { model.onCancel() }

    Scaffold(
        topBar = {
            val canSave = model.canSaveFlow.collectAsState(false)
            NoteEditAppBar(
                pageTitle = stringResource(if (model.isNew) R.string.reflect_add_title else R.string.reflect_edit_title),
                saveEnabled = canSave.value,
                onCancel = { model.onCancel() },
                onSave = { model.onSave() }
            )
        }
    ) {
        // Box lets the toolbar, aligned to the bottom centre, sit on top of the scrolling form
        // rather than below it.
        Box(modifier = Modifier.fillMaxSize()) {
            ReflectEditContent(model)
            ToolBar(
                modifier = Modifier.align(Alignment.BottomCenter),
                onPhotoClick = {
                    helper.photoPrompt()
                },
                onReminderClick = {
                    // A reminder can only be attached once the note has an id
                    model.noteId?.let {
                        // With no navigator in the composition the tap does nothing.
                        navController?.navigateSafely(navController.deepLinks.reminderAdd(it))
                    }
                }
            )
        }
    }
}

@Composable
private fun ReflectEditContent(
    model: ReflectionEditViewModel
) {
    val navController = LocalNavigator.current

    // Each flow starts from an empty string or list, so the form renders blank until the model
    // emits.
    val dateCreated by model.dateCreatedFlow.collectAsState("")
    val title by model.titleFlow.collectAsState("")
    val detail by model.detailFlow.collectAsState("")
    val noteItems by model.noteItemsFlow.collectAsState(emptyList())

    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        horizontalAlignment = Alignment.Start
    ) {
        DateField(dateCreated)
        // Edits are passed to model.onChangeTitle, and the shown value comes from titleFlow.
        TitleField(title.hoist { model.onChangeTitle(it) }, hint = stringResource(R.string.thought_field_title))
        FormDivider()
        DetailField(detail.hoist { model.onChangeDetail(it) }, hint = stringResource(R.string.reflect_field_details_prompt))
        NoteItemsEdit(noteItems)
        // Extra space after the last row, so that when fully scrolled the end of the form is not
        // left under the bottom-aligned toolbar.
        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }

    // Visible while model.showDialogCancel is true; the first callback clears that flag, the
    // second pops the back stack to leave the screen.
    DialogCancel(model.showDialogCancel, { model.showDialogCancel = false }, { navController?.popBackStack() })
}

@Composable
private fun DateField(dateCreated: String) {
    Text(
        text = dateCreated,
        style = MaterialTheme.typography.subtitle2,
        modifier = Modifier.padding(horizontal = 8.dp),
    )
}

/**
 * Bottom action strip with a divider line, then the photo and reminder buttons pushed to the right
 * end; it only forwards taps to the callbacks it receives.
 */
@Composable
private fun ToolBar(
    modifier: Modifier = Modifier,
    onPhotoClick: () -> Unit,
    onReminderClick: () -> Unit
) {
    Column(
        modifier = modifier.background(MaterialTheme.colors.surface),
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalLine()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                onClick = { onPhotoClick() },
                modifier = Modifier.padding(horizontal = 4.dp)
            ) {
                Icon(
                    painterResource(R.drawable.ic_photo_camera_white_24px),
                    contentDescription = stringResource(R.string.add_photo_title)
                )
            }

            IconButton(
                onClick = { onReminderClick() },
                modifier = Modifier.padding(horizontal = 4.dp)
            ) {
                Icon(
                    painterResource(R.drawable.ic_alarm_white_24px),
                    contentDescription = stringResource(R.string.action_reminder)
                )
            }
        }
    }
}
