/*
 * Provides two receiver lambdas for the thought-edit screen: one reads the general error text from
 * a Context, the other sets a deep-link pattern.
 */
package org.valnoria.gliv.ux.thought.edit

import android.content.Context
import androidx.navigation.NavDeepLinkDslBuilder

/**
 * Must be invoked with a Context as receiver, because it calls that Context's getString.
 */
@Suppress("UNUSED_LAMBDA_EXPRESSION")
val thoughtEditErrorMessageLambda: Context.() -> String = {
    getString(org.valnoria.liv.R.string.general_error)
}

// Deep link taking the route's optional arguments as query parameters
@Suppress("UNUSED_LAMBDA_EXPRESSION")
val addThoughtEditRouteLambda: NavDeepLinkDslBuilder.() -> Unit = {
    uriPattern = "gospelliving://thought/edit?" +
        arrayOf("detail", "noteId", "startWithPhoto", "startFromFAB", "tagId").joinToString("&") { "$it={$it}" }
}
