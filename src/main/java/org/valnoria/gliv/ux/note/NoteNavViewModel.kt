/*
 * Turns the navigation arguments of the note navigation screen into one navigation action and
 * emits it to observers as a NavigateDirection. setArgs picks the target in a fixed order: an
 * existing note when noteId is set, else the reminder or step whose item is fetched through
 * NoteApi, else a new note. The fetch runs inside the coroutine that setArgs launches.
 */
package org.valnoria.gliv.ux.note

import androidx.hilt.lifecycle.ViewModelInject
import androidx.navigation.NavDirections
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.ui.base.BaseViewModel

class NoteNavViewModel @ViewModelInject constructor(
    private val noteApi: NoteApi,
) : BaseViewModel<NoteNavViewModel.NoteNavAction>() {

    sealed class NoteNavAction {

        data class NavigateDirection(val directions: NavDirections) : NoteNavAction()

    }

    fun setArgs(args: NoteNavFragmentArgs) = launch {
        val directions: NavDirections? = if (args.noteId != null) {
            //Existing Note
            NoteNavFragmentDirections.actionNote(
                noteId = args.noteId,
                isReadOnly = args.isReadOnly,
                ownerName = args.ownerName,
            )
        } else if (args.noteItemId != null) {
            //Reminder or step of an existing note item
            noteApi.noteItemGet(args.noteItemId)?.let {
                // Only reached when the item lookup returns non-null; a missing item leaves
                // directions null, so nothing is sent.
                NoteNavFragmentDirections.actionReminderOrStep(
                    itemType = it.type.name,
                    noteId = it.noteId,
                    noteItemId = it.id,
                )
            }
        } else {
            //New Note
            NoteNavFragmentDirections.actionNoteNew(
                noteType = args.noteType ?: NoteType.IMPRESSION.name,
                cannedItems = args.cannedItems,
                reference = args.reference,
            )
        }
        directions?.let { sendAsync(NoteNavAction.NavigateDirection(directions)) }
    }

}
