/*
 * Lists the navigation actions reachable from the filter screen. Each one forwards its arguments
 * unchanged to the same-named function on MainNavGraphDirections. Default argument values are
 * declared here, so callers can omit them and the graph still receives complete arguments.
 */
package org.valnoria.gliv.ux.note.filter

import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repo.card.DtoAction

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class NoteFilterFragmentDirections private constructor() {
    companion object {
        fun actionCircleShare(reference: ItemReference) = MainNavGraphDirections.actionCircleShare(reference)
        fun actionDiscover(eventIdeas: Boolean = false) = MainNavGraphDirections.actionDiscover(eventIdeas)
        fun actionSwim(reference: ItemReference? = null) = MainNavGraphDirections.actionSwim(reference)
        /**
         * Every argument is optional, so actionToday() forwards null, null and false.
         */
        fun actionToday(deepLinkDestination: String? = null, id: String? = null, viewAsParent: Boolean = false) = MainNavGraphDirections.actionToday(deepLinkDestination, id, viewAsParent)
        fun actionNoteLink(reference: ItemReference) = MainNavGraphDirections.actionNoteLink(reference)
        fun actionEventAdopt(cannedItems: DtoAction) = MainNavGraphDirections.actionEventAdopt(cannedItems)
        fun actionMemberProfile(userId: Uuid, action: String = "MEMBER_PROFILE") = MainNavGraphDirections.actionMemberProfile(userId, action)
        /**
         * The noteType default differs between these two actions, "IMPRESSION" here and "GOAL"
         * below, while the other two arguments default to null in both.
         */
        fun actionImpressionNew(noteType: String = "IMPRESSION", cannedItems: DtoAction? = null, reference: ItemReference? = null) = MainNavGraphDirections.actionImpressionNew(noteType, cannedItems, reference)
        fun actionGoalNew(noteType: String = "GOAL", cannedItems: DtoAction? = null, reference: ItemReference? = null) = MainNavGraphDirections.actionGoalNew(noteType, cannedItems, reference)
        fun actionViewNote(noteId: Uuid, ownerName: String? = null, isReadOnly: Boolean = false) = MainNavGraphDirections.actionViewNote(noteId, ownerName, isReadOnly)
        fun actionNoteItem(noteItemId: Uuid) = MainNavGraphDirections.actionNoteItem(noteItemId)
        /**
         * filterGoals defaults to false here but to true in actionMyLifeGoals, and callers can
         * override either default.
         */
        fun actionMyLife(filterGoals: Boolean = false) = MainNavGraphDirections.actionMyLife(filterGoals)
        fun actionMyLifeGoals(filterGoals: Boolean = true) = MainNavGraphDirections.actionMyLifeGoals(filterGoals)
        fun actionCircles(action: String = "CIRCLES") = MainNavGraphDirections.actionCircles(action)
        /**
         * Only action has a default, "POST_DETAIL"; both ids are required.
         */
        fun actionCirclePostDetail(circleId: Uuid, postId: Uuid, action: String = "POST_DETAIL") = MainNavGraphDirections.actionCirclePostDetail(circleId, postId, action)
        fun actionProfile() = MainNavGraphDirections.actionProfile()
        fun actionEvent(eventId: Uuid, viewAsParent: Boolean = false) = MainNavGraphDirections.actionEvent(eventId, viewAsParent)
        fun actionImage(renditions: String) = MainNavGraphDirections.actionImage(renditions)
        fun actionWeb(url: String) = MainNavGraphDirections.actionWeb(url)
        fun personalizationSettings(destination: Int) = MainNavGraphDirections.personalizationSettings(destination)
        /**
         * Calling addMrn() forwards the string "ADD_MRN".
         */
        fun addMrn(action: String = "ADD_MRN") = MainNavGraphDirections.addMrn(action)
        fun actionAnnouncement(announcementId: Uuid, reference: ItemReference) = MainNavGraphDirections.actionAnnouncement(announcementId, reference)
        /**
         * With only updateId given, page becomes 1 and popUpMode becomes false.
         */
        fun productUpdate(updateId: Uuid, page: Int = 1, popUpMode: Boolean = false) = MainNavGraphDirections.productUpdate(updateId, page, popUpMode)
    }
}
