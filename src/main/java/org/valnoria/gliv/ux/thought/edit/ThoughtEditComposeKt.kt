/*
 * Builds the Compose screen for adding or editing a thought, with all state read from
 * ThoughtEditViewModel flows and all edits sent back to its handlers. ThoughtEditPage sets up a
 * Scaffold whose app bar shows whether saving is possible, and whose body stacks a bottom-anchored
 * reference card and toolbar over the scrolling form from ThoughtEditContent. Each field value is
 * paired with its model callback through hoist. One FocusRequester is shared by the detail field
 * and the reference card. Both a system back press and the app bar's cancel go through
 * model.onCancel, and the cancel dialog's visibility comes from model.showDialogCancel.
 */
package org.valnoria.gliv.ux.thought.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import java.time.LocalDate
import java.time.LocalDateTime

import kotlin.Unit

import org.valnoria.gliv.R
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.DialogCancel
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.photo.PhotoHelper
import org.valnoria.gliv.util.ext.formatLong
import org.valnoria.gliv.ux.goal.edit.ReferenceCard
import org.valnoria.gliv.ux.note.edit.DetailField
import org.valnoria.gliv.ux.note.edit.FormDivider
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.gliv.ux.note.edit.NoteEditAppBar
import org.valnoria.gliv.ux.note.edit.NoteItemsEdit
import org.valnoria.gliv.ux.note.edit.TitleField
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.hoist

@Composable
internal fun ThoughtEditPage(
    model: ThoughtEditViewModel,
    helper: PhotoHelper,
) {
    val navigator = LocalNavigator.current
    val discoverArticle by model.discoverArticleFlow.collectAsState()
    // remember keeps the same FocusRequester across recompositions, so the detail field's
    // focusRequester modifier and ReferenceCard always refer to one focus target.
    val requester = remember { FocusRequester() }

    // Routes the system back press through model.onCancel, the same path as the app bar's cancel
    // button, instead of leaving the screen directly.
    BackHandler { model.onCancel() }

    Scaffold(
        topBar = {
            val canSave by model.canSaveFlow.collectAsState(false)
            remember { model.analytics.postScreen(if (model.isNew()) "Add Edit Thought" else "Edit Thought") }
            NoteEditAppBar(
                title = stringResource(if (model.isNew()) R.string.thought_add_title else R.string.thought_edit_title),
                canSave = canSave,
                onCancel = model::onCancel,
                onSave = { model.onSave() },
            )
        },
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // showReference is true only while discoverArticle is null, so the form's reference
            // display and the ReferenceCard are not both fed an article at once.
            ThoughtEditContent(model, requester, showReference = discoverArticle == null)

            // Declared after the content inside the Box, so it draws on top of the form's lower
            // edge; the trailing Spacer in the form adds bottom margin beneath it.
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                ReferenceCard(reference = discoverArticle, requester = requester, onRemove = model::removeReference)

                ToolBar(
                    onPhotoClick = helper::photoPrompt,
                    onReminderClick = {
                        model.noteId?.let { noteId ->
                            navigator?.let { it.navigateSafely(it.deepLinks.reminderAdd(noteId)) }
                        }
                    },
                )
            }
        }
    }
}

@Composable
private fun ThoughtEditContent(
    model: ThoughtEditViewModel,
    requester: FocusRequester,
    showReference: Boolean,
) {
    val navigator = LocalNavigator.current
    val dateCreated by model.dateCreatedFlow.collectAsState()
    // Each initial value is shown until its flow emits. dateCreatedFlow is collected without one,
    // which collectAsState only allows for a StateFlow.
    val dateSet by model.dateSetFlow.collectAsState(null)
    val title by model.titleFlow.collectAsState("")
    val detail by model.detailFlow.collectAsState("")
    val noteItems by model.noteItemsFlow.collectAsState(emptyList())

    val scrollState = rememberScrollState()

    Column(modifier = Modifier.verticalScroll(scrollState)) {
        // The set date wins over the creation date when present; hoist pairs it with
        // model.onDateClick.
        DateField(date = dateCreated, dateSet = dateSet.hoist(model::onDateClick))

        TitleField(
            title = title.hoist(model::onChangeTitle),
            hint = stringResource(R.string.thought_field_title),
            modifier = Modifier,
        )

        FormDivider()

        DetailField(
            detail = detail.hoist(model::onChangeDetail),
            modifier = Modifier.focusRequester(requester),
            false,
            hint = stringResource(R.string.thought_field_details_prompt),
        )

        NoteItemsEdit(
            noteItems = noteItems,
            showReference = showReference,
            onDelete = model::itemDelete,
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin)))
    }

    // Hiding only clears the model flag; closing pops the back stack, which leaves the screen
    // without calling onSave.
    DialogCancel(
        show = model.showDialogCancel,
        onHideDialog = { model.showDialogCancel = false },
        onClose = { navigator?.popBackStack() },
    )
}

@Composable
private fun DateField(
    date: LocalDateTime,
    dateSet: Hoisted<LocalDate?>,
) {
    // Null when no date is set, so the Text below falls back to the creation timestamp formatted
    // with formatLong.
    val dateSetFormatted = dateSet.value?.formatLong()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = NoteDefaults.margin, top = 12.dp, end = NoteDefaults.margin),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = dateSetFormatted ?: date.formatLong(),
            style = MaterialTheme.typography.subtitle2,
        )
    }
}

@Composable
private fun ToolBar(
    modifier: Modifier = Modifier,
    onPhotoClick: () -> Unit,
    onReminderClick: () -> Unit,
) {
    // The surface colour keeps the form scrolling beneath this overlay from showing through the
    // toolbar.
    Column(modifier = modifier.background(color = MaterialTheme.colors.surface)) {
        HorizontalLine()

        // Arrangement.End pushes both buttons to the right edge, with the photo button before the
        // reminder button.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            IconButton(
                onClick = onPhotoClick,
                modifier = Modifier.padding(horizontal = 4.dp),
            ) { Icon(painterResource(R.drawable.ic_photo), contentDescription = stringResource(R.string.description_photo)) }

            IconButton(onClick = onReminderClick, modifier = Modifier.padding(horizontal = 4.dp)) {
                Icon(
                    painterResource(R.drawable.ic_add_alarm),
                    contentDescription = stringResource(R.string.description_reminder),
                )
            }
        }
    }
}
