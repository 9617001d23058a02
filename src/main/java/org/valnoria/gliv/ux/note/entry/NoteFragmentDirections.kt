/*
 * Builds navigation requests for the moves that start from the note screen. Each request pairs an
 * action id from R.id with a Bundle of arguments. Callers use the companion functions, which wrap
 * their parameters in private data classes that implement NavDirections. The navigation library
 * then reads getActionId and getArguments. Each getArguments checks at run time which interface an
 * argument's class implements and picks putParcelable or putSerializable to match; the two actions
 * without arguments use ActionOnlyNavDirections instead.
 */
package org.valnoria.gliv.ux.note.entry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.mad.DtoAction
import org.valnoria.gliv.ux.note.progress.DetailsProgressTab

/**
 * The private constructor leaves the companion object as the only way in, so instances of the
 * outer class are never made.
 */
class NoteFragmentDirections private constructor() {
  /**
   * Holds the target item and whether the view opens read-only; as a data class, two requests with
   * equal fields compare equal.
   */
  private data class ActionPhotoView(
    val noteItemId: Uuid,
    val isReadOnly: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_photo_view

    /**
     * The suppressed warning covers the casts below, which the compiler cannot prove but which run
     * only after the matching isAssignableFrom check has passed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the class, not the value, so the same branch is taken on every call;
      // when a type implements both interfaces, the Parcelable branch wins because it is tested
      // first.
      if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
        result.putParcelable("noteItemId", this.noteItemId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
        result.putSerializable("noteItemId", this.noteItemId as Serializable)
      } else {
        // Reached only if Uuid implements neither interface, so the failure shows up when the
        // arguments are read, not when the directions object is built.
        throw UnsupportedOperationException(Uuid::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Example: actionPhotoView(id) yields a Bundle with "noteItemId" set to id and "isReadOnly"
      // set to false.
      result.putBoolean("isReadOnly", this.isReadOnly)
      return result
    }
  }

  /**
   * noteItemId is optional here, so the create screen can be opened without an existing item.
   */
  private data class ActionReminderOrStepCreate(
    val itemType: String,
    val noteId: Uuid,
    val noteItemId: Uuid? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_reminder_or_step_create

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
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
      // A null noteItemId cast to Parcelable? or Serializable? stays null, so the key is still
      // written with a null value; this block has no else branch, so a Uuid type with neither
      // interface leaves the key out instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
        result.putParcelable("noteItemId", this.noteItemId as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
        result.putSerializable("noteItemId", this.noteItemId as Serializable?)
      }
      return result
    }
  }

  /**
   * Unlike the create request, both ids are required, and a tab is chosen that defaults to
   * DetailsProgressTab.DETAILS.
   */
  private data class ActionReminderOrStepEdit(
    val itemType: String,
    val noteId: Uuid,
    val noteItemId: Uuid,
    val tab: DetailsProgressTab = DetailsProgressTab.DETAILS
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_reminder_or_step_edit

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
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
      if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
        result.putParcelable("noteItemId", this.noteItemId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
        result.putSerializable("noteItemId", this.noteItemId as Serializable)
      } else {
        throw UnsupportedOperationException(Uuid::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The tab is stored by whichever interface DetailsProgressTab implements; if it implements
      // neither, no "tab" key is written and nothing is thrown.
      if (Parcelable::class.java.isAssignableFrom(DetailsProgressTab::class.java)) {
        result.putParcelable("tab", this.tab as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DetailsProgressTab::class.java)) {
        result.putSerializable("tab", this.tab as Serializable)
      }
      return result
    }
  }

  /**
   * Carries only the note id for the tags screen.
   */
  private data class ActionTags(
    val noteId: Uuid
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tags

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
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

  /**
   * Both fields are nullable but have no defaults, so callers must pass each one explicitly, null
   * included.
   */
  private data class ActionShowSharedCircles(
    val noteItemId: Uuid?,
    val circlePosts: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_show_shared_circles

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
        // A null noteItemId is stored as a null entry under its key; the throw below depends only
        // on the Uuid type, never on the value.
        result.putParcelable("noteItemId", this.noteItemId as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
        result.putSerializable("noteItemId", this.noteItemId as Serializable?)
      } else {
        throw UnsupportedOperationException(Uuid::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // circlePosts goes in as a plain string, and null is allowed.
      result.putString("circlePosts", this.circlePosts)
      return result
    }
  }

  /**
   * Only noteId is required; the other five fields default to false or null, so a note can be
   * opened with its id alone.
   */
  private data class ActionNote(
    val noteId: Uuid,
    val isReadOnly: Boolean = false,
    val ownerName: String? = null,
    val noteType: String? = null,
    val cannedItems: DtoAction? = null,
    val reference: ItemReference? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_note

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
        result.putParcelable("noteId", this.noteId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
        result.putSerializable("noteId", this.noteId as Serializable)
      } else {
        throw UnsupportedOperationException(Uuid::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Example: actionNote(id, ownerName = "x") gives "isReadOnly" false, "ownerName" "x" and
      // "noteType" null, plus null entries for cannedItems and reference when their types
      // implement one of the two interfaces.
      result.putBoolean("isReadOnly", this.isReadOnly)
      result.putString("ownerName", this.ownerName)
      result.putString("noteType", this.noteType)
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
   * Each function returns the NavDirections interface rather than the private class, so callers
   * cannot reach the fields; the defaults repeat those of the data classes.
   */
  public companion object {
    public fun actionPhotoView(noteItemId: Uuid, isReadOnly: Boolean = false): NavDirections =
        ActionPhotoView(noteItemId, isReadOnly)

    public fun actionReminderOrStepCreate(
      itemType: String,
      noteId: Uuid,
      noteItemId: Uuid? = null
    ): NavDirections = ActionReminderOrStepCreate(itemType, noteId, noteItemId)

    public fun actionReminderOrStepEdit(
      itemType: String,
      noteId: Uuid,
      noteItemId: Uuid,
      tab: DetailsProgressTab = DetailsProgressTab.DETAILS
    ): NavDirections = ActionReminderOrStepEdit(itemType, noteId, noteItemId, tab)

    public fun actionTags(noteId: Uuid): NavDirections = ActionTags(noteId)

    /**
     * ActionOnlyNavDirections carries only the action id, with an empty argument Bundle.
     */
    public fun actionUceFragmentToMainNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_uceFragment_to_main_nav_graph)

    public fun actionShowSharedCircles(noteItemId: Uuid?, circlePosts: String?): NavDirections =
        ActionShowSharedCircles(noteItemId, circlePosts)

    public fun actionNote(
      noteId: Uuid,
      isReadOnly: Boolean = false,
      ownerName: String? = null,
      noteType: String? = null,
      cannedItems: DtoAction? = null,
      reference: ItemReference? = null
    ): NavDirections = ActionNote(noteId, isReadOnly, ownerName, noteType, cannedItems, reference)

    /**
     * Like the other action without arguments, this passes only the id.
     */
    public fun actionUceOnboarding(): NavDirections =
        ActionOnlyNavDirections(R.id.action_uce_onboarding)
  }
}
