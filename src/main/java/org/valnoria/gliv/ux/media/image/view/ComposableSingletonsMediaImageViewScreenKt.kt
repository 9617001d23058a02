/*
 * Stores composable lambdas as fields for the image view screen. Two draw navigation arrow icons
 * with content descriptions from string resources, and two draw the edit and delete labels as
 * text. Each one resolves its string when it is composed.
 */
package org.valnoria.gliv.ux.media.image.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.NavigateBefore
import androidx.compose.material.icons.automirrored.outlined.NavigateNext
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@JvmField
internal val navigateBeforeLambda = @Composable {
  // AutoMirrored icons flip horizontally in right-to-left layouts.
  Icon(
    imageVector = Icons.AutoMirrored.Outlined.NavigateBefore,
    contentDescription = stringResource(R.string.image_next_acc),
  )
}

@JvmField
internal val navigateNextLambda = @Composable {
  Icon(
    imageVector = Icons.AutoMirrored.Outlined.NavigateNext,
    contentDescription = stringResource(R.string.image_previous_acc),
  )
}

@JvmField
internal val editTextLambda = @Composable {
  Text(stringResource(R.string.action_edit))
}

@JvmField
internal val deleteTextLambda = @Composable {
  Text(stringResource(R.string.action_delete))
}
