/*
 * Builds the navigation directions the today screen can follow, each pairing an action id with the
 * arguments it carries. The companion's functions return one of three kinds of direction.
 * Argumentless actions get an ActionOnlyNavDirections, three actions get private data classes that
 * pack their fields into a Bundle, and the rest are handed to MainNavGraphDirections unchanged. A
 * data class's Bundle is rebuilt on every read of arguments. Each Uuid in it is stored as
 * Parcelable or Serializable depending on which interface Uuid's class turns out to implement when
 * checked.
 */
package org.valnoria.gliv.ux.today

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

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
public class TodayFragmentDirections private constructor() {
  public companion object {
    /**
     * No arguments travel with this action, so ActionOnlyNavDirections supplies just the id and an
     * empty Bundle.
     */
    public fun filtersShow(): NavDirections = ActionOnlyNavDirections(R.id.filters_show)

    public fun actionEventAdd(): NavDirections = ActionOnlyNavDirections(R.id.action_event_add)

    /**
     * The default of true matches the default on ActionEventIdeas, so calling actionEventIdeas()
     * puts eventIdeas=true in the Bundle.
     */
    public fun actionEventIdeas(eventIdeas: Boolean = true): NavDirections =
        ActionEventIdeas(eventIdeas)

    /**
     * viewAsParent has no default here, while actionEvent defaults it to false, so callers of this
     * action must choose it.
     */
    public fun actionEventShow(eventId: Uuid, viewAsParent: Boolean): NavDirections =
        ActionEventShow(eventId, viewAsParent)

    public fun actionNoteItemShow(noteItemId: Uuid): NavDirections = ActionNoteItemShow(noteItemId)

    public fun actionShowCircle(
      action: String,
      circleId: Uuid,
      userId: Uuid,
    ): NavDirections = ActionShowCircle(action, circleId, userId)

    /**
     * Delegated functions only forward their parameters, so the action id and Bundle keys for them
     * come from MainNavGraphDirections.
     */
    public fun actionCircleShare(reference: ItemReference): NavDirections =
        MainNavGraphDirections.actionCircleShare(reference)

    /**
     * eventIdeas defaults to false here, the opposite of actionEventIdeas.
     */
    public fun actionDiscover(eventIdeas: Boolean = false): NavDirections =
        MainNavGraphDirections.actionDiscover(eventIdeas)

    public fun actionSwim(reference: ItemReference? = null): NavDirections =
        MainNavGraphDirections.actionSwim(reference)

    public fun actionToday(
      deepLinkDestination: String? = null,
      id: String? = null,
      viewAsParent: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionToday(deepLinkDestination, id, viewAsParent)

    public fun actionNoteLink(reference: ItemReference): NavDirections =
        MainNavGraphDirections.actionNoteLink(reference)

    public fun actionEventAdopt(cannedItems: DtoAction): NavDirections =
        MainNavGraphDirections.actionEventAdopt(cannedItems)

    /**
     * The default action string is forwarded as-is, so a caller passing nothing sends
     * "MEMBER_PROFILE".
     */
    public fun actionMemberProfile(userId: Uuid, action: String = "MEMBER_PROFILE"): NavDirections
        = MainNavGraphDirections.actionMemberProfile(userId, action)

    public fun actionImpressionNew(
      noteType: String = "IMPRESSION",
      cannedItems: DtoAction? = null,
      reference: ItemReference? = null,
    ): NavDirections = MainNavGraphDirections.actionImpressionNew(noteType, cannedItems, reference)

    public fun actionGoalNew(
      noteType: String = "GOAL",
      cannedItems: DtoAction? = null,
      reference: ItemReference? = null,
    ): NavDirections = MainNavGraphDirections.actionGoalNew(noteType, cannedItems, reference)

    public fun actionViewNote(
      noteId: Uuid,
      ownerName: String? = null,
      isReadOnly: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionViewNote(noteId, ownerName, isReadOnly)

    public fun actionNoteItem(noteItemId: Uuid): NavDirections =
        MainNavGraphDirections.actionNoteItem(noteItemId)

    /**
     * actionMyLife and actionMyLifeGoals take the same parameter but default it oppositely, false
     * here and true below.
     */
    public fun actionMyLife(filterGoals: Boolean = false): NavDirections =
        MainNavGraphDirections.actionMyLife(filterGoals)

    public fun actionMyLifeGoals(filterGoals: Boolean = true): NavDirections =
        MainNavGraphDirections.actionMyLifeGoals(filterGoals)

    public fun actionCircles(action: String = "CIRCLES"): NavDirections =
        MainNavGraphDirections.actionCircles(action)

    public fun actionCirclePostDetail(
      circleId: Uuid,
      postId: Uuid,
      action: String = "POST_DETAIL",
    ): NavDirections = MainNavGraphDirections.actionCirclePostDetail(circleId, postId, action)

    public fun actionProfile(): NavDirections = MainNavGraphDirections.actionProfile()

    public fun actionEvent(eventId: Uuid, viewAsParent: Boolean = false): NavDirections =
        MainNavGraphDirections.actionEvent(eventId, viewAsParent)

    public fun actionImage(renditions: String): NavDirections =
        MainNavGraphDirections.actionImage(renditions)

    public fun actionWeb(url: String): NavDirections = MainNavGraphDirections.actionWeb(url)

    public fun personalizationSettings(destination: Int): NavDirections =
        MainNavGraphDirections.personalizationSettings(destination)

    public fun addMrn(action: String = "ADD_MRN"): NavDirections =
        MainNavGraphDirections.addMrn(action)

    public fun actionAnnouncement(announcementId: Uuid, reference: ItemReference): NavDirections =
        MainNavGraphDirections.actionAnnouncement(announcementId, reference)

    /**
     * With no page or popUpMode given, the update opens at page 1 with popUpMode false.
     */
    public fun productUpdate(
      updateId: Uuid,
      page: Int = 1,
      popUpMode: Boolean = false,
    ): NavDirections = MainNavGraphDirections.productUpdate(updateId, page, popUpMode)
  }

  /**
   * As a data class, two ActionEventIdeas with the same flag compare equal and share a hash code.
   */
  private data class ActionEventIdeas(
    public val eventIdeas: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_event_ideas

    /**
     * Each read builds a new Bundle, so changing a returned Bundle does not affect later reads.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("eventIdeas", this.eventIdeas)
        return result
      }
  }

  private data class ActionEventShow(
    public val eventId: Uuid,
    public val viewAsParent: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_event_show

    public override val arguments: Bundle
      /**
       * The warning suppression covers the Parcelable and Serializable casts below, which run only
       * after isAssignableFrom confirms that Uuid's class implements that interface.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so if Uuid implemented both interfaces the id would be
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("eventId", this.eventId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("eventId", this.eventId as Serializable)
        } else {
          // The exception is thrown when arguments is read, not when the direction is created, so
          // actionEventShow itself never fails on this.
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The boolean needs no type test and goes in under its own key beside eventId.
        result.putBoolean("viewAsParent", this.viewAsParent)
        return result
      }
  }

  /**
   * Holds one Uuid, stored under the key noteItemId by the same Parcelable-then-Serializable test.
   */
  private data class ActionNoteItemShow(
    public val noteItemId: Uuid,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_note_item_show

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("noteItemId", this.noteItemId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("noteItemId", this.noteItemId as Serializable)
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionShowCircle(
    public val action: String,
    public val circleId: Uuid,
    public val userId: Uuid,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_show_circle

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The action string is put unchanged, so an empty string is stored as empty.
        result.putString("action", this.action)
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("circleId", this.circleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("circleId", this.circleId as Serializable)
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same class test repeats for userId. Both fields have type Uuid, so they always take
        // the same branch as circleId, and a throw above means this check is never reached.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("userId", this.userId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("userId", this.userId as Serializable)
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A successful read yields exactly three keys: action, circleId and userId.
        return result
      }
  }
}
