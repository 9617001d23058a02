/*
 * Holds the start destination's three optional string arguments and copies them to and from a
 * Bundle under keys named like the properties. Every argument defaults to null, and viewAsParent
 * is kept as a string.
 */
package org.valnoria.gliv.ux.nav

import android.os.Bundle

import androidx.navigation.NavArgs

data class StartFragmentArgs(
    val deepLinkDestination: String? = null,
    val id: String? = null,
    val viewAsParent: String? = null
) : NavArgs {
    /**
     * Every key is written even when its value is null, so a round trip through fromBundle gives
     * back equal args.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deepLinkDestination", this.deepLinkDestination)
        result.putString("id", this.id)
        result.putString("viewAsParent", this.viewAsParent)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartFragmentArgs {
            bundle.setClassLoader(StartFragmentArgs::class.java.classLoader)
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
            val __viewAsParent : String? 
            if (bundle.containsKey("viewAsParent")) {
                __viewAsParent = bundle.getString("viewAsParent")
            } else {
                __viewAsParent = null
            }
            return StartFragmentArgs(__deepLinkDestination, __id, __viewAsParent)
        }
    }
}
