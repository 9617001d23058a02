/*
 * Provides this screen's navigation actions as static factories, each forwarding its arguments
 * unchanged to the same-named action on MainNavGraphDirections and returning that NavDirections.
 * The defaults declared here fill in omitted arguments before forwarding, so
 * actionMemberProfile(id) passes "MEMBER_PROFILE" onward explicitly.
 */
package org.valnoria.gliv.ux.today.filter

import androidx.navigation.NavDirections
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repo.card.DtoAction

/**
 * The private constructor leaves the companion object as the only way to reach these factories.
 */
class TodayFiltersFragmentDirections private constructor() {
    companion object {
        fun actionCircleShare(reference: ItemReference): NavDirections =
	        MainNavGraphDirections.actionCircleShare(reference)

        fun actionDiscover(eventIdeas: Boolean = false): NavDirections =
	        MainNavGraphDirections.actionDiscover(eventIdeas)

        /**
         * With no argument, a null reference is forwarded.
         */
        fun actionSwim(reference: ItemReference? = null): NavDirections =
	        MainNavGraphDirections.actionSwim(reference)

        /**
         * All three parameters are optional, so actionToday() forwards null, null and false.
         */
        fun actionToday(deepLinkDestination: String? = null, id: String? = null, viewAsParent: Boolean = false): NavDirections =
	        MainNavGraphDirections.actionToday(deepLinkDestination, id, viewAsParent)

        fun actionNoteLink(reference: ItemReference): NavDirections =
	        MainNavGraphDirections.actionNoteLink(reference)

        fun actionEventAdopt(cannedItems: DtoAction): NavDirections =
	        MainNavGraphDirections.actionEventAdopt(cannedItems)

        /**
         * The action string defaults to "MEMBER_PROFILE" and can be overridden by callers.
         */
        fun actionMemberProfile(userId: Uuid, action: String = "MEMBER_PROFILE"): NavDirections =
	        MainNavGraphDirections.actionMemberProfile(userId, action)

        /**
         * This takes the same parameters as actionGoalNew below; only the default noteType
         * differs, "IMPRESSION" here and "GOAL" there.
         */
        fun actionImpressionNew(noteType: String = "IMPRESSION", cannedItems: DtoAction? = null, reference: ItemReference? = null): NavDirections = MainNavGraphDirections.actionImpressionNew(noteType, cannedItems, reference)

        fun actionGoalNew(noteType: String = "GOAL", cannedItems: DtoAction? = null, reference: ItemReference? = null): NavDirections = MainNavGraphDirections.actionGoalNew(noteType, cannedItems, reference)

        /**
         * By default no owner name is sent and the note is not read-only.
         */
        fun actionViewNote(noteId: Uuid, ownerName: String? = null, isReadOnly: Boolean = false): NavDirections = MainNavGraphDirections.actionViewNote(noteId, ownerName, isReadOnly)

        fun actionNoteItem(noteItemId: Uuid): NavDirections = MainNavGraphDirections.actionNoteItem(noteItemId)

        /**
         * The defaults differ between this action and actionMyLifeGoals: this one forwards false
         * for filterGoals, while actionMyLifeGoals() forwards true.
         */
        fun actionMyLife(filterGoals: Boolean = false): NavDirections = MainNavGraphDirections.actionMyLife(filterGoals)

        fun actionMyLifeGoals(filterGoals: Boolean = true): NavDirections = MainNavGraphDirections.actionMyLifeGoals(filterGoals)

        fun actionCircles(action: String = "CIRCLES"): NavDirections =
	        MainNavGraphDirections.actionCircles(action)

        fun actionCirclePostDetail(circleId: Uuid, postId: Uuid, action: String = "POST_DETAIL"): NavDirections =
	        MainNavGraphDirections.actionCirclePostDetail(circleId, postId, action)

        fun actionProfile(): NavDirections =
	        MainNavGraphDirections.actionProfile()

        fun actionEvent(eventId: Uuid, viewAsParent: Boolean = false): NavDirections = MainNavGraphDirections.actionEvent(eventId, viewAsParent)

        fun actionImage(renditions: String): NavDirections = MainNavGraphDirections.actionImage(renditions)

        fun actionWeb(url: String): NavDirections = MainNavGraphDirections.actionWeb(url)

        /**
         * The destination Int is passed through as given, with no check here.
         */
        fun personalizationSettings(destination: Int): NavDirections =
	        MainNavGraphDirections.personalizationSettings(destination)

        /**
         * The action string defaults to "ADD_MRN".
         */
        fun addMrn(action: String = "ADD_MRN"): NavDirections =
	        MainNavGraphDirections.addMrn(action)

        fun actionAnnouncement(announcementId: Uuid, reference: ItemReference): NavDirections = MainNavGraphDirections.actionAnnouncement(announcementId, reference)

        /**
         * If omitted, page is 1 and popUpMode is false.
         */
        fun productUpdate(updateId: Uuid, page: Int = 1, popUpMode: Boolean = false): NavDirections =
	        MainNavGraphDirections.productUpdate(updateId, page, popUpMode)

    }
}
