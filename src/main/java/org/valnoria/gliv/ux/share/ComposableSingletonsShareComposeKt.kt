/*
 * Holds reusable composable lambdas for the share screen: a circles title, a back-arrow icon
 * tinted with the primary color, and a text showing the post message hint.
 */
package org.valnoria.gliv.ux.share

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.R

@Suppress("ktlint")
object ComposableSingletonsShareComposeKt {

    @JvmField
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // Reads its text from a string resource, so the title follows the device locale.
        Text(stringResource(R.string.entry_tool_circles_acc))
    }

    @JvmField
    internal val lambda_2: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = stringResource(R.string.action_back_acc),
            tint = MaterialTheme.colors.primary
        )
    }

    @JvmField
    internal val lambda_3: @Composable () -> Unit = @Composable {
        // Shows the post-message hint text, likely used as a placeholder in an input field.
        Text(stringResource(R.string.post_message_hint))
    }
}
