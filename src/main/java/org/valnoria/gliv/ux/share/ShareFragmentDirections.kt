/*
 * Lists the navigation actions reachable from the share screen. Each function returns the
 * NavDirections built by the same-named function on MainNavGraphDirections, passing every argument
 * through unchanged. The class holds no state and its constructor is private, so it is used only
 * through the companion functions. The defaults declared here apply only to calls made through
 * this class, because each forwarded call fills in every argument explicitly.
 */
package org.valnoria.gliv.ux.share

import androidx.navigation.NavDirections
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repo.card.DtoAction

class ShareFragmentDirections private constructor() {
    companion object {
        /**
         * Requires a non-null reference, whereas actionSwim below accepts null and uses it as its
         * default.
         */
        fun actionCircleShare(reference: ItemReference): NavDirections =
            MainNavGraphDirections.actionCircleShare(reference)

        fun actionDiscover(eventIdeas: Boolean = false): NavDirections =
            MainNavGraphDirections.actionDiscover(eventIdeas)

        fun actionSwim(reference: ItemReference? = null): NavDirections =
            MainNavGraphDirections.actionSwim(reference)

        fun actionToday(
            deepLinkDestination: String? = null,
            id: String? = null,
            viewAsParent: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionToday(deepLinkDestination, id, viewAsParent)

        fun actionNoteLink(reference: ItemReference): NavDirections =
            MainNavGraphDirections.actionNoteLink(reference)

        fun actionEventAdopt(cannedItems: DtoAction): NavDirections =
            MainNavGraphDirections.actionEventAdopt(cannedItems)

        /**
         * The action string defaults to a fixed value and is forwarded as-is. actionCircles,
         * actionCirclePostDetail and addMrn follow the same pattern with their own defaults.
         */
        fun actionMemberProfile(userId: Uuid, action: String = "MEMBER_PROFILE"): NavDirections =
            MainNavGraphDirections.actionMemberProfile(userId, action)

        /**
         * actionImpressionNew and actionGoalNew take the same parameters and differ only in the
         * default noteType, "IMPRESSION" versus "GOAL".
         */
        fun actionImpressionNew(noteType: String = "IMPRESSION", cannedItems: DtoAction? = null, reference: ItemReference? = null): NavDirections =
            MainNavGraphDirections.actionImpressionNew(noteType, cannedItems, reference)

        fun actionGoalNew(noteType: String = "GOAL", cannedItems: DtoAction? = null, reference: ItemReference? = null): NavDirections =
            MainNavGraphDirections.actionGoalNew(noteType, cannedItems, reference)

        fun actionViewNote(noteId: Uuid, ownerName: String? = null, isReadOnly: Boolean = false): NavDirections =
            MainNavGraphDirections.actionViewNote(noteId, ownerName, isReadOnly)

        fun actionNoteItem(noteItemId: Uuid): NavDirections =
            MainNavGraphDirections.actionNoteItem(noteItemId)

        /**
         * actionMyLife defaults filterGoals to false and actionMyLifeGoals defaults it to true. As
         * a result, the two calls made with no arguments pass opposite flags.
         */
        fun actionMyLife(filterGoals: Boolean = false): NavDirections =
            MainNavGraphDirections.actionMyLife(filterGoals)

        fun actionMyLifeGoals(filterGoals: Boolean = true): NavDirections =
            MainNavGraphDirections.actionMyLifeGoals(filterGoals)

        fun actionCircles(action: String = "CIRCLES"): NavDirections =
            MainNavGraphDirections.actionCircles(action)

        fun actionCirclePostDetail(circleId: Uuid, postId: Uuid, action: String = "POST_DETAIL"): NavDirections =
            MainNavGraphDirections.actionCirclePostDetail(circleId, postId, action)

        fun actionProfile(): NavDirections =
            MainNavGraphDirections.actionProfile()

        fun actionEvent(eventId: Uuid, viewAsParent: Boolean = false): NavDirections =
            MainNavGraphDirections.actionEvent(eventId, viewAsParent)

        /**
         * renditions is a single String, and this class forwards it without parsing or checking
         * it.
         */
        fun actionImage(renditions: String): NavDirections =
            MainNavGraphDirections.actionImage(renditions)

        fun actionWeb(url: String): NavDirections =
            MainNavGraphDirections.actionWeb(url)

        fun personalizationSettings(destination: Int): NavDirections =
            MainNavGraphDirections.personalizationSettings(destination)

        fun addMrn(action: String = "ADD_MRN"): NavDirections =
            MainNavGraphDirections.addMrn(action)

        fun actionAnnouncement(announcementId: Uuid, reference: ItemReference): NavDirections =
            MainNavGraphDirections.actionAnnouncement(announcementId, reference)

        /**
         * page defaults to 1 and popUpMode to false, so productUpdate(id) forwards the same values
         * as productUpdate(id, 1, false).
         */
        fun productUpdate(updateId: Uuid, page: Int = 1, popUpMode: Boolean = false): NavDirections =
            MainNavGraphDirections.productUpdate(updateId, page, popUpMode)
    }
}
