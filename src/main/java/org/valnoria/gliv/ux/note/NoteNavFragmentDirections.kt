/*
 * Builds navigation directions for three destinations: an existing note, a new note, and a
 * reminder or step inside a note. Each private data class pairs a fixed action id with an
 * `arguments` getter that packs its fields into a fresh `Bundle` under string keys every time the
 * getter is read. Callers can only get instances through the companion factories, which return
 * them as `NavDirections`, and the private constructor blocks creating the outer class. Because
 * these are data classes, two directions built with equal fields compare equal.
 */
package org.valnoria.gliv.ux.note

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.mad.DtoAction
import org.valnoria.gliv.ux.note.progress.DetailsProgressTab

class NoteNavFragmentDirections private constructor() {

  /**
   * Only `noteId` is required. Every other field has a default, so callers can pass just the id.
   */
  private data class ActionNote(
    val noteId: Uuid,
    val isReadOnly: Boolean = false,
    val ownerName: String? = null,
    val noteType: String? = null,
    val cannedItems: DtoAction? = null,
    val reference: ItemReference? = null
  ) : NavDirections {

    override val actionId: Int = R.id.action_note

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The runtime type check prefers `Parcelable`, then `Serializable`. `noteId` is required,
        // so if `Uuid` implements neither, reading `arguments` throws instead of leaving the key
        // out.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("noteId", this.noteId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("noteId", this.noteId as Serializable)
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isReadOnly", this.isReadOnly)
        // `putString` stores a null value under the key, so "ownerName" and "noteType" are always
        // present, even when they are unset.
        result.putString("ownerName", this.ownerName)
        result.putString("noteType", this.noteType)
        // The cast is nullable because `cannedItems` is optional. If `DtoAction` implements
        // neither interface, the "cannedItems" key is silently omitted rather than throwing.
        if (Parcelable::class.java.isAssignableFrom(DtoAction::class.java)) {
          result.putParcelable("cannedItems", this.cannedItems as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DtoAction::class.java)) {
          result.putSerializable("cannedItems", this.cannedItems as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putParcelable("reference", this.reference as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putSerializable("reference", this.reference as Serializable?)
        }
        return result
      }
  }

  /**
   * This uses the same keys as `ActionNote`, but here `noteType` is required and `noteId` is
   * optional. The differing field order has no effect on the resulting `Bundle`.
   */
  private data class ActionNoteNew(
    val noteType: String,
    val noteId: Uuid? = null,
    val cannedItems: DtoAction? = null,
    val reference: ItemReference? = null,
    val ownerName: String? = null,
    val isReadOnly: Boolean = false
  ) : NavDirections {

    override val actionId: Int = R.id.action_note_new

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("noteType", this.noteType)
        // Unlike `ActionNote`, there is no else branch here. A `Uuid` that is neither `Parcelable`
        // nor `Serializable` just drops "noteId" without an error.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("noteId", this.noteId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("noteId", this.noteId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(DtoAction::class.java)) {
          result.putParcelable("cannedItems", this.cannedItems as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DtoAction::class.java)) {
          result.putSerializable("cannedItems", this.cannedItems as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putParcelable("reference", this.reference as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putSerializable("reference", this.reference as Serializable?)
        }
        result.putString("ownerName", this.ownerName)
        result.putBoolean("isReadOnly", this.isReadOnly)
        return result
      }
  }

  /**
   * Both ids are required, and `tab` defaults to `DETAILS`. So a caller naming only the item type
   * and ids opens the details tab.
   */
  private data class ActionReminderOrStep(
    val itemType: String,
    val noteId: Uuid,
    val noteItemId: Uuid,
    val tab: DetailsProgressTab = DetailsProgressTab.DETAILS
  ) : NavDirections {

    override val actionId: Int = R.id.action_reminder_or_step

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("itemType", this.itemType)
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("noteId", this.noteId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("noteId", this.noteId as Serializable)
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // `noteItemId` runs through the same check as `noteId`. Both fail the same way, so the
        // first throw always happens before this one is reached.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("noteItemId", this.noteItemId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("noteItemId", this.noteItemId as Serializable)
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Java enums implement `Serializable`, so `tab` is written with `putSerializable` whenever
        // `DetailsProgressTab` does not also implement `Parcelable`. Since `tab` is non-null, the
        // "tab" key is always written.
        if (Parcelable::class.java.isAssignableFrom(DetailsProgressTab::class.java)) {
          result.putParcelable("tab", this.tab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailsProgressTab::class.java)) {
          result.putSerializable("tab", this.tab as Serializable)
        }
        return result
      }
  }

  /**
   * Each factory repeats its class's parameter order and defaults. This keeps omitted arguments
   * matching what the data class would use.
   */
  companion object {
    fun actionNote(
      noteId: Uuid,
      isReadOnly: Boolean = false,
      ownerName: String? = null,
      noteType: String? = null,
      cannedItems: DtoAction? = null,
      reference: ItemReference? = null
    ): NavDirections = ActionNote(noteId, isReadOnly, ownerName, noteType, cannedItems, reference)

    /**
     * Example: `actionNoteNew("task")` yields noteType "task", null noteId, cannedItems, reference
     * and ownerName, and isReadOnly false.
     */
    fun actionNoteNew(
      noteType: String,
      noteId: Uuid? = null,
      cannedItems: DtoAction? = null,
      reference: ItemReference? = null,
      ownerName: String? = null,
      isReadOnly: Boolean = false
    ): NavDirections = ActionNoteNew(noteType, noteId, cannedItems, reference, ownerName, isReadOnly)

    /**
     * Callers must supply both ids. `tab` can be left out to land on `DETAILS`.
     */
    fun actionReminderOrStep(
      itemType: String,
      noteId: Uuid,
      noteItemId: Uuid,
      tab: DetailsProgressTab = DetailsProgressTab.DETAILS
    ): NavDirections = ActionReminderOrStep(itemType, noteId, noteItemId, tab)
  }
}
