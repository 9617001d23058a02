/*
 * Holds composable lambdas that each show one string resource as a Text, and RowScope extension
 * functions that forward to them for menu entries. Each wrapper calls its stored lambda with its
 * own RowScope receiver, so the text lands in the caller's row.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * The lambdas are object properties, so each one is built once when the object initialises and
 * then reused on every call.
 */
internal object DiscoverContentScreenSingletons {
    // Empty composable content
    val emptyContent: @Composable () -> Unit = {}

    /**
     * The RowScope receiver is not used inside the lambda; it only lets the lambda fill row-scoped
     * slots such as button or menu item content.
     */
    val newThoughtText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.fab_thought_new_title))
    }

    val newGoalText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.fab_goal_new_title))
    }

    val shareCirclesText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.share_circles))
    }

    val shareOutsideText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.share_outside))
    }
}

@Composable
internal fun RowScope.NoteMenuEditText() = DiscoverContentScreenSingletons.newThoughtText(this)

@Composable
internal fun RowScope.NoteMenuJournalText() = DiscoverContentScreenSingletons.newGoalText(this)

@Composable
internal fun RowScope.ShareMenuFirstText() = DiscoverContentScreenSingletons.shareCirclesText(this)

@Composable
internal fun RowScope.ShareMenuSecondText() = DiscoverContentScreenSingletons.shareOutsideText(this)
