/*
 * Builds the navigation requests for discover-graph actions. Companion factories return private
 * data classes or ActionOnlyNavDirections, and each pairs an action id with an arguments Bundle
 * rebuilt on every read. Optional parameters default to null or false, and those defaults are
 * still written into the Bundle. Only ActionSwimWeb throws when ItemReference cannot be stored.
 * The other two reference-carrying actions leave the key out in that case.
 */
package org.valnoria.gliv

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.model.data.ItemReference

/**
 * The private constructor prevents instantiation, so callers reach the requests only through the
 * companion.
 */
public class DiscoverNavGraphDirections private constructor() {
  private data class ActionAnnouncement(
    public val pageId: String,
    public val reference: ItemReference? = null,
    public val referenceId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_announcement

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("pageId", this.pageId)
        // There is no else branch here, unlike ActionSwimWeb. If ItemReference is neither
        // Parcelable nor Serializable, the reference key is silently left out while pageId and
        // referenceId are still written. The nullable cast lets a null reference be stored as a
        // null value.
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putParcelable("reference", this.reference as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putSerializable("reference", this.reference as Serializable?)
        }
        result.putString("referenceId", this.referenceId)
        return result
      }
  }

  private data class ActionSwimNative(
    public val reference: ItemReference? = null,
    public val isReadOnly: Boolean = false,
    public val referenceId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_swim_native

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
          // This uses the same branching as ActionAnnouncement. A null reference is stored under
          // the key as null, and an unsupported type drops the key without an error.
          result.putParcelable("reference", this.reference as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putSerializable("reference", this.reference as Serializable?)
        }
        // isReadOnly is always written, so a call with no arguments still yields a Bundle holding
        // isReadOnly=false.
        result.putBoolean("isReadOnly", this.isReadOnly)
        result.putString("referenceId", this.referenceId)
        return result
      }
  }

  private data class ActionSwimWeb(
    public val reference: ItemReference,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_swim_web

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Here reference is non-null, so the casts are non-nullable. An unsupported ItemReference
        // type makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putParcelable("reference", this.reference as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putSerializable("reference", this.reference as Serializable)
        } else {
          throw UnsupportedOperationException(ItemReference::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionWeb(
    public val url: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_web

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null url is stored as a present key with a null value.
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public fun actionAnnouncement(
      pageId: String,
      reference: ItemReference? = null,
      referenceId: String? = null,
    ): NavDirections = ActionAnnouncement(pageId, reference, referenceId)

    /**
     * ActionOnlyNavDirections carries only the action id and passes no arguments, which is the
     * case for both filters and search.
     */
    public fun actionFilters(): NavDirections = ActionOnlyNavDirections(R.id.action_filters)

    public fun actionSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_search)

    public fun actionSwimNative(
      reference: ItemReference? = null,
      isReadOnly: Boolean = false,
      referenceId: String? = null,
    ): NavDirections = ActionSwimNative(reference, isReadOnly, referenceId)

    public fun actionSwimWeb(reference: ItemReference): NavDirections = ActionSwimWeb(reference)

    public fun actionWeb(url: String? = null): NavDirections = ActionWeb(url)
  }
}
