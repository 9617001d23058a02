/*
 * Creates NavDirections for the navigation actions offered from the notes list. Only two are built
 * here: a note edit action that carries a note id, and a filters action with no arguments. Every
 * other factory forwards its parameters unchanged to MainNavGraphDirections, and the defaults
 * declared here are the ones used when a caller leaves an argument out. The private constructor
 * leaves the companion functions as the only entry point.
 */
package org.valnoria.gliv.ux.note.list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repo.card.DtoAction

class NotesFragmentDirections private constructor() {
/**
 * Direction for the note edit action; its single argument is written under the key "noteId".
 */
private data class ActionNoteEdit(
 val noteId: Uuid
) : NavDirections {
   override fun getActionId(): Int = R.id.action_note_edit
   @Suppress("CAST_NEVER_SUCCEEDS")
   override fun getArguments(): Bundle {
     val result = Bundle()
     // How the id is stored depends on the runtime type of Uuid: Parcelable is preferred and
     // Serializable is the fallback. A type that is neither makes getArguments throw rather than
     // navigate without the id.
     if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
       result.putParcelable("noteId", this.noteId as Parcelable)
     } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
       result.putSerializable("noteId", this.noteId as Serializable)
     } else {
       throw UnsupportedOperationException(Uuid::class.java.name +
           " must implement Parcelable or Serializable or must be an Enum.")
     }
     return result
   }
 }

   companion object {
     fun actionNoteEdit(noteId: Uuid): NavDirections = ActionNoteEdit(noteId)

     /**
      * ActionOnlyNavDirections supplies an empty argument Bundle, so the filters destination gets
      * no input from here.
      */
     fun actionFilters(): NavDirections = ActionOnlyNavDirections(R.id.action_filters)

     /**
      * From here on, each factory only forwards its arguments by name to the matching
      * MainNavGraphDirections function.
      */
     fun actionCircleShare(reference: ItemReference): NavDirections =
     MainNavGraphDirections.actionCircleShare(reference = reference)

     fun actionDiscover(eventIdeas: Boolean = false): NavDirections =
     MainNavGraphDirections.actionDiscover(eventIdeas = eventIdeas)

     fun actionSwim(reference: ItemReference? = null): NavDirections =
     MainNavGraphDirections.actionSwim(reference = reference)

     /**
      * All three parameters are optional, so actionToday() forwards two nulls and viewAsParent =
      * false.
      */
     fun actionToday(
      deepLinkDestination: String? = null,
      id: String? = null,
      viewAsParent: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionToday(deepLinkDestination = deepLinkDestination, id =
         id, viewAsParent = viewAsParent)

     fun actionNoteLink(reference: ItemReference): NavDirections =
     MainNavGraphDirections.actionNoteLink(reference = reference)

     fun actionEventAdopt(cannedItems: DtoAction): NavDirections =
     MainNavGraphDirections.actionEventAdopt(cannedItems = cannedItems)

     fun actionMemberProfile(userId: Uuid, action: String = "MEMBER_PROFILE"): NavDirections =
     MainNavGraphDirections.actionMemberProfile(userId = userId, action = action)

     /**
      * The new-impression and new-goal factories differ only in their noteType default,
      * "IMPRESSION" versus "GOAL"; passing noteType explicitly overrides it.
      */
     fun actionImpressionNew(
      noteType: String = "IMPRESSION",
      cannedItems: DtoAction? = null,
      reference: ItemReference? = null
    ): NavDirections = MainNavGraphDirections.actionImpressionNew(noteType = noteType, cannedItems =
         cannedItems, reference = reference)

     fun actionGoalNew(
      noteType: String = "GOAL",
      cannedItems: DtoAction? = null,
      reference: ItemReference? = null
    ): NavDirections = MainNavGraphDirections.actionGoalNew(noteType = noteType, cannedItems =
         cannedItems, reference = reference)

     fun actionViewNote(
      noteId: Uuid,
      ownerName: String? = null,
      isReadOnly: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionViewNote(noteId = noteId, ownerName = ownerName,
         isReadOnly = isReadOnly)

     fun actionNoteItem(noteItemId: Uuid): NavDirections =
     MainNavGraphDirections.actionNoteItem(noteItemId = noteItemId)

     /**
      * actionMyLife and actionMyLifeGoals differ only in the filterGoals default: false here and
      * true in the goals variant, so actionMyLifeGoals() passes filterGoals = true.
      */
     fun actionMyLife(filterGoals: Boolean = false): NavDirections =
     MainNavGraphDirections.actionMyLife(filterGoals = filterGoals)

     fun actionMyLifeGoals(filterGoals: Boolean = true): NavDirections =
     MainNavGraphDirections.actionMyLifeGoals(filterGoals = filterGoals)

     fun actionCircles(action: String = "CIRCLES"): NavDirections =
     MainNavGraphDirections.actionCircles(action = action)

     fun actionCirclePostDetail(
      circleId: Uuid,
      postId: Uuid,
      action: String = "POST_DETAIL"
    ): NavDirections = MainNavGraphDirections.actionCirclePostDetail(circleId = circleId,
         postId = postId, action = action)

     fun actionProfile(): NavDirections = MainNavGraphDirections.actionProfile()

     fun actionEvent(eventId: Uuid, viewAsParent: Boolean = false): NavDirections =
     MainNavGraphDirections.actionEvent(eventId = eventId, viewAsParent = viewAsParent)

     fun actionImage(renditions: String): NavDirections =
     MainNavGraphDirections.actionImage(renditions = renditions)

     fun actionWeb(url: String): NavDirections = MainNavGraphDirections.actionWeb(url = url)

     fun personalizationSettings(destination: Int): NavDirections =
     MainNavGraphDirections.personalizationSettings(destination = destination)

     fun addMrn(action: String = "ADD_MRN"): NavDirections =
     MainNavGraphDirections.addMrn(action = action)

     fun actionAnnouncement(announcementId: Uuid, reference: ItemReference): NavDirections =
     MainNavGraphDirections.actionAnnouncement(announcementId = announcementId, reference = reference)

     /**
      * When only the update id is given, page defaults to 1 and popUpMode to false.
      */
     fun productUpdate(
      updateId: Uuid,
      page: Int = 1,
      popUpMode: Boolean = false
    ): NavDirections = MainNavGraphDirections.productUpdate(updateId = updateId, page = page,
         popUpMode = popUpMode)
  }
}
