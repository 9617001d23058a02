/*
 * Builds the two navigation actions that leave the reflection detail screen, one to view a note
 * item's photo and one to edit a step. The companion factories return each action as plain
 * NavDirections and keep the data classes private. Navigation uses actionId to choose the
 * destination and builds a fresh arguments Bundle each time that property is read.
 */
package org.valnoria.gliv.ux.goal.reflection.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.StepReflectionNote
import org.valnoria.gliv.model.db.user.note.NoteItem

public class ReflectionDetailComposeDirections private constructor() {
  private data class ActionViewPhoto(
    public val noteItem: NoteItem? = null,
    public val isReadOnly: Boolean = false,
    public val noteItemId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_view_photo

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Whether to use putParcelable or putSerializable is decided by NoteItem's class, not by
        // the value, so a null noteItem is still stored under its key. If the class is neither
        // type, the key is left out.
        if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
          result.putParcelable("noteItem", this.noteItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
          result.putSerializable("noteItem", this.noteItem as Serializable?)
        }
        result.putBoolean("isReadOnly", this.isReadOnly)
        result.putString("noteItemId", this.noteItemId)
        return result
      }
  }

  private data class ActionEditStep(
    public val goalId: String? = null,
    public val noteId: String? = null,
    public val step: StepReflectionNote? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_edit_step

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("goalId", this.goalId)
        result.putString("noteId", this.noteId)
        // StepReflectionNote is checked the same way, and a null step is still stored under "step"
        // by whichever branch matches.
        if (Parcelable::class.java.isAssignableFrom(StepReflectionNote::class.java)) {
          result.putParcelable("step", this.step as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StepReflectionNote::class.java)) {
          result.putSerializable("step", this.step as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * Every parameter has a default, so actionViewPhoto() gives a Bundle with a null noteItem and
     * noteItemId and isReadOnly set to false.
     */
    public fun actionViewPhoto(
      noteItem: NoteItem? = null,
      isReadOnly: Boolean = false,
      noteItemId: String? = null,
    ): NavDirections = ActionViewPhoto(noteItem, isReadOnly, noteItemId)

    /**
     * Data-class equality means two actions built from the same goalId, noteId and step compare
     * equal.
     */
    public fun actionEditStep(
      goalId: String? = null,
      noteId: String? = null,
      step: StepReflectionNote? = null,
    ): NavDirections = ActionEditStep(goalId, noteId, step)
  }
}
