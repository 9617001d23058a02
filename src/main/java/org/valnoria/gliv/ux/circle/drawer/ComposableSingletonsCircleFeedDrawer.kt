/*
 * Holds composable lambdas for the circle feed drawer, each built once at file level and shared by
 * every use.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.ux.note.edit.NoteDefaults
import org.valnoria.liv.R

internal val missingDescriptionLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.circle_feed_drawer_missing_description)
    )
}

/**
 * Cancel label, padded horizontally by the note margin and tinted with the primary theme color.
 */
internal val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.action_cancel),
        modifier = Modifier.padding(horizontal = NoteDefaults.margin),
        color = MaterialTheme.colorScheme.primary
    )
}

/**
 * OK label, with no padding or explicit color.
 */
internal val okButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.action_ok)
    )
}

/**
 * Draws nothing, for slots that must stay blank.
 */
internal val emptyLambda: @Composable () -> Unit = {}
