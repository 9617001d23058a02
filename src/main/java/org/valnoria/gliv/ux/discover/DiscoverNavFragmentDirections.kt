/*
 * Builds the navigation requests that leave the discover screen. Each companion factory wraps its
 * arguments in a private data class that implements NavDirections. The navigation component then
 * reads an action id and a Bundle of the arguments from that object, under fixed string keys that
 * the destination must read back with the same names. The web action is the one exception: it is
 * delegated to DiscoverNavGraphDirections and has no class here.
 */
package org.valnoria.gliv.ux.discover

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.gliv.DiscoverNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid

/**
 * The constructor is private, so callers can only use the companion factories.
 */
public class DiscoverNavFragmentDirections private constructor() {
  public companion object {
    public fun actionDiscover(eventIdeas: Boolean = false): NavDirections =
        ActionDiscover(eventIdeas)

    public fun actionSwimNative(reference: ItemReference, isReadOnly: Boolean = false): NavDirections
        = ActionSwimNative(reference, isReadOnly)

    public fun actionSwimWeb(reference: ItemReference): NavDirections = ActionSwimWeb(reference)

    public fun actionImage(url: String? = null, renditions: String? = null): NavDirections =
        ActionImage(url, renditions)

    public fun actionAnnouncement(pageId: Uuid, reference: ItemReference? = null): NavDirections =
        ActionAnnouncement(pageId, reference)

    /**
     * This returns the graph-level web action with the same url, so it carries that action's id
     * and argument packing, not any defined in this class.
     */
    public fun actionWeb(url: String? = null): NavDirections = DiscoverNavGraphDirections.actionWeb(url)
  }

  /**
   * Being a data class gives value equality, so two requests with the same flag compare equal.
   */
  private data class ActionDiscover(
    public val eventIdeas: Boolean = false,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_discover

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The flag is written even when it holds its default false, so the destination always
        // finds the key.
        result.putBoolean("eventIdeas", this.eventIdeas)
        return result
      }
  }

  private data class ActionSwimNative(
    public val reference: ItemReference,
    public val isReadOnly: Boolean = false,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_swim_native

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check runs each time the arguments are read. It prefers Parcelable over
        // Serializable, and if the type implements neither, it throws when the navigation reads
        // the Bundle, not when the factory is called.
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putParcelable("reference", this.reference as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putSerializable("reference", this.reference as Serializable)
        } else {
          throw UnsupportedOperationException(ItemReference::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The read-only flag goes under its own key next to the reference, with false written when
        // the default is used.
        result.putBoolean("isReadOnly", this.isReadOnly)
        return result
      }
  }

  private data class ActionSwimWeb(
    public val reference: ItemReference,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_swim_web

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // This packs the reference the same way as the native action, and the reference is its
        // only argument.
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putParcelable("reference", this.reference as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putSerializable("reference", this.reference as Serializable)
        } else {
          throw UnsupportedOperationException(ItemReference::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionImage(
    public val url: String? = null,
    public val renditions: String? = null,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_image

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // A null url is stored as a null value, so the key is present even when no url was given.
        // The renditions value below works the same way.
        result.putString("url", this.url)
        result.putString("renditions", this.renditions)
        return result
      }
  }

  private data class ActionAnnouncement(
    public val pageId: Uuid,
    public val reference: ItemReference? = null,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_announcement

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The required page id is packed first and throws if its type implements neither
        // interface.
        if (Parcelable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uuid::class.java)) {
          result.putSerializable("pageId", this.pageId as Serializable)
        } else {
          throw UnsupportedOperationException(Uuid::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The reference is nullable and is cast to a nullable type, so null is stored under the
        // key. This branch has no else, so if the type implements neither interface, the key is
        // left out instead of an exception being thrown.
        if (Parcelable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putParcelable("reference", this.reference as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ItemReference::class.java)) {
          result.putSerializable("reference", this.reference as Serializable?)
        }
        return result
      }
  }
}
