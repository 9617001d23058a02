/*
 * Updates screen title, using the same localized string as the pager title on one line, without
 * its white color.
 */
package org.valnoria.gliv.ux.settings.update

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

val UpdatesTitle: @Composable () -> Unit =
    @Composable { Text(stringResource(R.string.whats_new_page_title), overflow = TextOverflow.Ellipsis, maxLines = 1) }
