package org.valnoria.gliv.ux.goal.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Stored as composable lambdas so callers pass the label slot without recomposing a new lambda.
 */
internal val editActionLabel = @Composable { Text(stringResource(R.string.action_edit)) }
internal val deleteActionLabel = @Composable { Text(stringResource(R.string.action_delete)) }
