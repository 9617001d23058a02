/*
 * Three top-level composable lambdas that each draw a Material outlined icon with a localized
 * content description, built once and reused wherever they are passed as icon slots.
 */
package org.valnoria.gliv.ux.discover.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * The close glyph is described with the action_delete string, not a close string.
 */
val closeIconLambda: @Composable () -> Unit = {
    Icon(Icons.Outlined.Close, stringResource(R.string.action_delete))
}

val searchIconLambda: @Composable () -> Unit = {
    Icon(Icons.Outlined.Search, stringResource(R.string.action_search))
}

/**
 * Same glyph and description as searchIconLambda.
 */
val searchIconLambda2: @Composable () -> Unit = {
    Icon(Icons.Outlined.Search, stringResource(R.string.action_search))
}
