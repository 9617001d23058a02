/*
 * Holds the PIN screen's text and icon content as top-level composable lambdas, so each is created
 * once and can be passed straight into content slots. The ones with a RowScope receiver fit only
 * row-scoped slots, while the plain `() -> Unit` ones fit any slot. Every lambda resolves its
 * string through `stringResource`, so it must be invoked during composition.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Backspace
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.valnoria.liv.R

val pinAuthenticationFailedTitle: @Composable () -> Unit = {
    Text(
        stringResource(
            R.string.account_action_pin_authentication_failed
        ),
        style = MaterialTheme.typography.titleLarge
    )
}

/**
 * Uses `R.string.action_cancel` with the default text style, unlike `cancelLabelText`, which uses
 * a different resource and applies `labelLarge`.
 */
val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_cancel))
}

val signOutButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.account_action_signout))
}

val forgotPinSignedOutBody: @Composable () -> Unit = {
    Text(stringResource(R.string.account_action_forgot_pin_you_will_be_signed_out_body))
}

val signInButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.account_action_sign_in),
        style = MaterialTheme.typography.labelLarge
    )
}

val cancelLabelText: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.account_action_cancel),
        style = MaterialTheme.typography.labelLarge
    )
}

val pinSignedOutWarning: @Composable () -> Unit = {
    Text(stringResource(R.string.account_action_pin_you_will_be_signed_out))
}

val pinAuthenticationFailedBody: @Composable () -> Unit = {
    Text(
        stringResource(R.string.account_action_pin_authentication_failed_body),
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * The explicit letter spacing and line height override the values from `bodyMedium`; centring
 * matters only when the label wraps onto more lines.
 */
val forgotPinButtonText: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.pin_action_forgot_pin),
        style = MaterialTheme.typography.bodyMedium,
        letterSpacing = 0.09.sp,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp
    )
}

/**
 * The auto-mirrored vector flips in right-to-left layouts, and the content description gives
 * screen readers a label.
 */
val backspaceIcon: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Outlined.Backspace,
        contentDescription = stringResource(R.string.account_action_pin_backspace),
        modifier = Modifier.size(28.dp),
        tint = MaterialTheme.colorScheme.onSecondary
    )
}
