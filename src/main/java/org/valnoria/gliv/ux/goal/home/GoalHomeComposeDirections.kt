/*
 * Builds the navigation actions the goal home screen can take. The class cannot be instantiated;
 * its companion returns NavDirections objects that pair an action id from R.id with a Bundle of
 * arguments. Each private data class copies its fields into Bundle keys, and those keys must match
 * the argument names the destination reads.
 */
package org.valnoria.gliv.ux.goal.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ItemReference

public class GoalHomeComposeDirections private constructor() {
  /**
   * Every field has a default, so actionGoalCreate() with no arguments yields null strings and
   * four false flags in the Bundle.
   */
  private data class ActionGoalCreate(
    public val noteId: String? = null,
    public val reference: ItemReference? = null,
    public val dataId: String? = null,
    public val spiritual: Boolean = false,
    public val social: Boolean = false,
    public val physical: Boolean = false,
    public val intellectual: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_goal_create

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on each read, so changes to one returned Bundle never reach the
        // action or later reads.
        val result = Bundle()
        result.putString("noteId", this.noteId)
        // Checked at runtime: the reference is stored as Parcelable if ItemReference implements
        // Parcelable, otherwise as Serializable; if it implements neither, no reference key is
        // written.
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putParcelable("reference", this.reference as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putSerializable("reference", this.reference as Serializable?)
        }
        result.putString("dataId", this.dataId)
        result.putBoolean("spiritual", this.spiritual)
        result.putBoolean("social", this.social)
        result.putBoolean("physical", this.physical)
        result.putBoolean("intellectual", this.intellectual)
        return result
      }
  }

  private data class ActionReminderView(
    public val noteItemId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_reminder_view

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // noteItemId is non-null, so this action always carries an id for the reminder
        // destination.
        result.putString("noteItemId", this.noteItemId)
        return result
      }
  }

  private data class ActionGoalList(
    public val area: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_goal_list

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("area", this.area)
        return result
      }
  }

  public companion object {
    public fun actionGoalCreate(
      noteId: String? = null,
      reference: ItemReference? = null,
      dataId: String? = null,
      spiritual: Boolean = false,
      social: Boolean = false,
      physical: Boolean = false,
      intellectual: Boolean = false,
    ): NavDirections = ActionGoalCreate(noteId, reference, dataId, spiritual, social, physical,
        intellectual)

    public fun actionReminderView(noteItemId: String): NavDirections =
        ActionReminderView(noteItemId)

    /**
     * area has no default here, so callers must pass it explicitly, null included; null is stored
     * under the "area" key.
     */
    public fun actionGoalList(area: String?): NavDirections = ActionGoalList(area)
  }
}
