/*
 * Holds the single required navigation argument for the push step, a factor type stored in a
 * Bundle under the key "type". toBundle picks putParcelable or putSerializable by checking which
 * interface OktaAuthNFactorType implements. fromBundle runs the same check and reads the value
 * back with bundle.get. Either direction throws UnsupportedOperationException if the type is
 * neither; a Kotlin enum is Serializable and so takes the second branch.
 */
package org.valnoria.ldsaccount.ux.okta

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

data class SigninTwoStepPushFragmentArgs(
    val type: OktaAuthNFactorType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // written as a Parcelable.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SigninTwoStepPushFragmentArgs {
            // Uses this class's loader so app-defined Parcelable values can be unmarshalled.
            bundle.classLoader = SigninTwoStepPushFragmentArgs::class.java.classLoader
            val __type : OktaAuthNFactorType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java) ||
                        Serializable::class.java.isAssignableFrom(OktaAuthNFactorType::class.java)) {
                    // Cast to the nullable type first, so that a stored null reaches the explicit
                    // check below.
                    __type = bundle.get("type") as OktaAuthNFactorType?
                } else {
                    throw UnsupportedOperationException(OktaAuthNFactorType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return SigninTwoStepPushFragmentArgs(__type)
        }
    }
}
