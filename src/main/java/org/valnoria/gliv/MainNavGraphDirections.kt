/*
 * Builds the NavDirections for two navigation actions. Each action stores its typed arguments in a
 * Bundle under fixed string keys. Callers use the companion functions, which hide the private data
 * classes behind the NavDirections interface. The navigation controller reads actionId to choose
 * the destination and reads arguments to get the Bundle. Every read of arguments builds a new
 * Bundle from the current field values.
 */
package org.valnoria.gliv

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid

class MainNavGraphDirections private constructor() {
  public companion object {
    /**
     * An omitted selectedCircleIds is still written to the Bundle as an empty string, not left
     * out.
     */
    public fun actionCircleShare(reference: ItemReference, selectedCircleIds: String = ""):
        NavDirections = ActionCircleShare(reference, selectedCircleIds)

    public fun productUpdate(
      updateId: Uuid,
      page: Int = 1,
      popUpMode: Boolean = false,
    ): NavDirections = ProductUpdate(updateId, page, popUpMode)
  }

  private data class ActionCircleShare(
    public val reference: ItemReference,
    public val selectedCircleIds: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_circle_share

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check tests the class, not the instance, so every call takes the same branch. If
        // ItemReference implemented both interfaces, the Parcelable branch would win.
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putParcelable("reference", this.reference as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putSerializable("reference", this.reference as Serializable)
        } else {
          // The failure appears only when arguments is read. Creating the directions object does
          // not throw.
          throw UnsupportedOperationException(ItemReference::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("selectedCircleIds", this.selectedCircleIds)
        return result
      }
  }

  /**
   * The defaults match the companion function, so productUpdate(id) puts page 1 and popUpMode
   * false in the Bundle.
   */
  private data class ProductUpdate(
    public val updateId: Uuid,
    public val page: Int = 1,
    public val popUpMode: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.product_update

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // This uses the same class-level choice between Parcelable and Serializable as for
        // reference, here applied to Uuid under the key updateId.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("updateId", this.updateId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("updateId", this.updateId as Serializable)
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("page", this.page)
        result.putBoolean("popUpMode", this.popUpMode)
        return result
      }
  }
}
