package org.valnoria.gliv.domain

import javax.inject.Inject
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.asReferenceType
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.ContextHolderImpl
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.share.CircleShareRoute
import org.valnoria.liv.R

/**
 * Opens the circle share screen for a note (as GoalCompleteViewModel shares a completed goal): the
 * reference carries the title (with the completed prefix once the note is complete) and the
 * renditions of the first image item.
 */
class ShareNoteUseCase
@Inject constructor(
    private val navHelper: NavHelper,
) {
    operator fun invoke(
        goal: Note,
        reflections: List<NoteItem>,
        shouldShare: Boolean,
        model: BaseViewModel,
        contextHolder: ContextHolderImpl,
    ) {
        val title = goal.title?.takeUnless { it.isBlank() } ?: goal.text.preferEmpty()
        val displayTitle = if (goal.completed != null) {
            contextHolder.contextFlow.value.getString(R.string.entry_share_completed_prefix, title)
        } else {
            title
        }
        val imagePath = reflections.firstOrNull { item ->
            item.type == NoteItem.Type.IMAGE && !item.renditions.isNullOrBlank()
        }?.renditions
        val reference = ItemReference(
            goal.id.uuid,
            goal.type?.asReferenceType ?: ItemReference.Type.THOUGHT,
            displayTitle,
            renditions = imagePath,
        )
        // shouldShare=false (goal detail) opens the share screen without a preselected new share
        model.navigateWithNavController { navController ->
            navController.navigate(CircleShareRoute(null, reference, navHelper))
        }
    }
}
