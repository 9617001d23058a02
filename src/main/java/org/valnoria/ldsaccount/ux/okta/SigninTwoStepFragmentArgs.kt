/*
 * Carries the navigation arguments for the two-step sign-in screen: a required factor type and a
 * provider that defaults to UNKNOWN. toBundle and fromBundle are inverse conversions using the
 * keys "type" and "provider", choosing Parcelable or Serializable storage by checking each class
 * at run time.
 */
package org.valnoria.ldsaccount.ux.okta

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

data class SigninTwoStepFragmentArgs(
    val type: OktaAuthNFactorType,
    val provider: OktaAuthNFactorProviderType = OktaAuthNFactorProviderType.UNKNOWN
) : NavArgs {
    /**
     * Type is stored as Parcelable when its class implements Parcelable, otherwise as
     * Serializable; a class that is neither throws UnsupportedOperationException.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(OktaAuthNFactorType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Provider has no throwing branch: if its class were neither Parcelable nor Serializable
        // the key would simply be absent, and fromBundle would then return UNKNOWN.
        if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorProviderType::class.java)) {
            result.putParcelable("provider", this.provider as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OktaAuthNFactorProviderType::class.java)) {
            result.putSerializable("provider", this.provider as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SigninTwoStepFragmentArgs {
            // Points the bundle at this class's loader so the stored argument objects can be
            // resolved when read back.
            bundle.setClassLoader(SigninTwoStepFragmentArgs::class.java.classLoader)
            val __type : OktaAuthNFactorType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java) || Serializable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
                    // bundle.get returns whichever form was stored, so the Parcelable and
                    // Serializable cases are read the same way; a null entry is rejected just
                    // below.
                    __type = bundle.get("type") as OktaAuthNFactorType?
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OktaAuthNFactorType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Type has no default, so a bundle without this key cannot be turned into
                // arguments at all.
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __provider : OktaAuthNFactorProviderType?
            if (bundle.containsKey("provider")) {
                if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorProviderType::class.java) || Serializable::class.java.isAssignableFrom(OktaAuthNFactorProviderType::class.java)) {
                    __provider = bundle.get("provider") as OktaAuthNFactorProviderType?
                    if (__provider == null) {
                        throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OktaAuthNFactorProviderType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent provider falls back to UNKNOWN, matching the constructor default,
                // while a key that is present but null still throws above.
                __provider = OktaAuthNFactorProviderType.UNKNOWN
            }
            return SigninTwoStepFragmentArgs(__type, __provider)
        }
    }
}
