/*
 * Builds the navigation directions for the sign-in flow's actions. Companion factory functions
 * return either an ActionOnlyNavDirections with no arguments or one of two private data classes
 * that carry a factor type and, for the two-step action, a provider. Those classes build a fresh
 * Bundle on each read of arguments, choosing putParcelable or putSerializable by checking the
 * declared class at runtime.
 */
package org.valnoria.ldsaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

/**
 * The private constructor means callers only ever use the companion factories.
 */
public class SignInNavigationDirections private constructor() {
  private data class ActionTwoStep(
    public val type: OktaAuthNFactorType,
    public val provider: OktaAuthNFactorProviderType = OktaAuthNFactorProviderType.UNKNOWN
  ) : NavDirections {
    public override val actionId: Int = R.id.actionTwoStep

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs against the declared class, not the value, so every instance takes the
        // same branch; Parcelable wins when a type implements both.
        if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // Thrown on reading arguments, not when the action is created, so a type that is neither
          // Parcelable nor Serializable fails only at navigation.
          throw UnsupportedOperationException(OktaAuthNFactorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike type, this chain has no else branch, so a provider class that is neither
        // Parcelable nor Serializable leaves the key out of the Bundle without an error.
        if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorProviderType::class.java)) {
          result.putParcelable("provider", this.provider as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OktaAuthNFactorProviderType::class.java)) {
          result.putSerializable("provider", this.provider as Serializable)
        }
        return result
      }
  }

  private data class ActionTwoStepPush(
    public val type: OktaAuthNFactorType
  ) : NavDirections {
    public override val actionId: Int = R.id.actionTwoStepPush

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(OktaAuthNFactorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionStartOver(): NavDirections =
        ActionOnlyNavDirections(R.id.actionStartOver)

    public fun actionPassword(): NavDirections = ActionOnlyNavDirections(R.id.actionPassword)

    /**
     * Leaving out provider sends UNKNOWN rather than omitting the argument.
     */
    public fun actionTwoStep(type: OktaAuthNFactorType, provider: OktaAuthNFactorProviderType =
        OktaAuthNFactorProviderType.UNKNOWN): NavDirections = ActionTwoStep(type, provider)

    public fun actionTwoStepPush(type: OktaAuthNFactorType): NavDirections =
        ActionTwoStepPush(type)

    public fun actionTwoStepOptions(): NavDirections =
        ActionOnlyNavDirections(R.id.actionTwoStepOptions)
  }
}
