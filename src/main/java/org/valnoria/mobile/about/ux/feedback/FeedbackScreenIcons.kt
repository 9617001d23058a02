/*
 * Holds reusable composable lambdas that draw Material icons for the feedback screen's attach and
 * send actions, each with a localized content description read from string resources during
 * composition.
 */
package org.valnoria.mobile.about.ux.feedback

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R
import androidx.compose.material.icons.outlined.AttachFile

object FeedbackScreenIcons {
    @JvmField
    val attachIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Outlined.AttachFile,
            contentDescription = stringResource(
                R.string.feedback_attach
            )
        )
    }

    /**
     * The auto-mirrored Send icon flips direction in right-to-left layouts.
     */
    @JvmField
    val sendIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Send,
            contentDescription = stringResource(
                R.string.feedback_submit
            )
        )
    }

    private val emailIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Outlined.Email,
            contentDescription = stringResource(
                R.string.feedback_submit
            )
        )
    }
}
