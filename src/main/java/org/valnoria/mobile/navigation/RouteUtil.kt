package org.valnoria.mobile.navigation

import android.net.Uri

object RouteUtil {

    /**
     * The query part of a deep link for optional arguments: "name=value" pairs joined with "&", values URI-encoded,
     * null values left out.
     */
    fun optionalArgs(vararg args: Pair<String, Any?>): String =
        args.filter { it.second != null }.joinToString("&") { (name, value) -> "$name=${Uri.encode(value.toString())}" }
}
