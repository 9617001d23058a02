/*
 * Holds two reusable composable lambdas for the reported content screen: one draws the app bar and
 * one shows the screen title.
 */
package org.valnoria.gliv.ux.circle.report

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

val reportedContentAppBar =
    composableLambdaInstance(
        -1124905542,
        false,
    ) @Composable {
        AppBar()
    }

val reportedContentTitle =
    composableLambdaInstance(
        -553647889,
        false,
    ) @Composable {
        // Long titles never wrap onto a second line; the cut-off text ends in an ellipsis.
        Text(
            stringResource(R.string.circle_reported_content_title),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
