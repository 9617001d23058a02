/*
 * Converts the photo viewer's three navigation arguments between a typed data class and either a
 * Bundle or a SavedStateHandle, under the keys "noteItem", "isReadOnly" and "noteItemId". toBundle
 * and toSavedStateHandle write the arguments, and fromBundle and fromSavedStateHandle read them
 * back. A missing key falls back to the constructor default of null, false or null. The note item
 * is stored as Parcelable or Serializable, depending on which interface NoteItem implements, and
 * that is checked at runtime through class reflection. PhotoViewModel reads the same three keys
 * from its own handle.
 */
package org.valnoria.gliv.ux.discover.media.image

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.gliv.model.db.user.note.NoteItem

public data class PhotoViewFragmentArgs(
  public val noteItem: NoteItem? = null,
  public val isReadOnly: Boolean = false,
  public val noteItemId: String? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a NoteItem implementing both is stored as Parcelable. If it
    // implements neither, the key is never written, and reading back yields null.
    if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
      result.putParcelable("noteItem", this.noteItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
      result.putSerializable("noteItem", this.noteItem as Serializable?)
    }
    result.putBoolean("isReadOnly", this.isReadOnly)
    result.putString("noteItemId", this.noteItemId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java)) {
      result.set("noteItem", this.noteItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
      result.set("noteItem", this.noteItem as Serializable?)
    }
    result.set("isReadOnly", this.isReadOnly)
    result.set("noteItemId", this.noteItemId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PhotoViewFragmentArgs {
      // Setting the class loader lets a Parcelable NoteItem be unmarshalled from this bundle.
      bundle.setClassLoader(PhotoViewFragmentArgs::class.java.classLoader)
      val __noteItem : NoteItem?
      if (bundle.containsKey("noteItem")) {
        if (Parcelable::class.java.isAssignableFrom(NoteItem::class.java) ||
            Serializable::class.java.isAssignableFrom(NoteItem::class.java)) {
          // The stored value is cast straight to NoteItem. A null stored under the key stays null.
          __noteItem = bundle.get("noteItem") as NoteItem?
        } else {
          // This is reached only when the key exists but NoteItem implements neither interface.
          throw UnsupportedOperationException(NoteItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __noteItem = null
      }
      val __isReadOnly : Boolean
      if (bundle.containsKey("isReadOnly")) {
        // For example, a bundle from toBundle with isReadOnly true gives true here, and a bundle
        // lacking the key gives false.
        __isReadOnly = bundle.getBoolean("isReadOnly")
      } else {
        __isReadOnly = false
      }
      val __noteItemId : String?
      if (bundle.containsKey("noteItemId")) {
        __noteItemId = bundle.getString("noteItemId")
      } else {
        __noteItemId = null
      }
      return PhotoViewFragmentArgs(__noteItem, __isReadOnly, __noteItemId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhotoViewFragmentArgs {
      val __noteItem : NoteItem?
      if (savedStateHandle.contains("noteItem")) {
        __noteItem = savedStateHandle["noteItem"]
      } else {
        __noteItem = null
      }
      val __isReadOnly : Boolean?
      if (savedStateHandle.contains("isReadOnly")) {
        __isReadOnly = savedStateHandle["isReadOnly"]
        // A null explicitly stored under "isReadOnly" is rejected rather than read as false. An
        // absent key still defaults to false.
        if (__isReadOnly == null) {
          throw IllegalArgumentException("Argument \"isReadOnly\" of type boolean does not support null values")
        }
      } else {
        __isReadOnly = false
      }
      val __noteItemId : String?
      if (savedStateHandle.contains("noteItemId")) {
        __noteItemId = savedStateHandle["noteItemId"]
      } else {
        __noteItemId = null
      }
      return PhotoViewFragmentArgs(__noteItem, __isReadOnly, __noteItemId)
    }
  }
}
