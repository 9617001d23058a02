/*
 * Converts the today screen's navigation arguments to and from a Bundle under the keys
 * "deepLinkDestination", "id" and "viewAsParent". toBundle always writes all three keys, nulls
 * included. fromBundle reads each key only if it is present, falling back to null, null and false,
 * the same as the constructor defaults.
 */
package org.valnoria.gliv.ux.today

import android.os.Bundle
import androidx.navigation.NavArgs

data class TodayFragmentArgs(
    val deepLinkDestination: String? = null,
    val id: String? = null,
    val viewAsParent: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deepLinkDestination", this.deepLinkDestination)
        result.putString("id", this.id)
        result.putBoolean("viewAsParent", this.viewAsParent)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TodayFragmentArgs {
            // Sets the class loader before any read, so the bundle's contents unparcel with this
            // app's classes.
            bundle.classLoader = TodayFragmentArgs::class.java.classLoader
            val __deepLinkDestination : String?
            if (bundle.containsKey("deepLinkDestination")) {
                __deepLinkDestination = bundle.getString("deepLinkDestination")
            } else {
                __deepLinkDestination = null
            }
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
            } else {
                __id = null
            }
            val __viewAsParent : Boolean
            // A missing key gives false, matching the constructor default.
            if (bundle.containsKey("viewAsParent")) {
                __viewAsParent = bundle.getBoolean("viewAsParent")
            } else {
                __viewAsParent = false
            }
            return TodayFragmentArgs(__deepLinkDestination, __id, __viewAsParent)
        }
    }
}
