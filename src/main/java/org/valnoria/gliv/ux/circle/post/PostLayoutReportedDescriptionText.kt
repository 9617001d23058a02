/*
 * Shows the reported-content description string as a Text. It has no scope receiver, so any
 * composable can call it.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
fun PostLayoutReportedDescriptionText() {
    Text(text = stringResource(id = R.string.post_report_content_reported_description))
}
