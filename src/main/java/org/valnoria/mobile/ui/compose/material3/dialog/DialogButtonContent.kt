/*
 * Builds the text content for dialog buttons, tinted with the caller's button color.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Returns a content lambda instead of composing it, so a caller can pass it straight to a button
 * as its row content.
 */
internal fun DismissButtonContent(dismissButtonText: String, textButtonColor: Color): @Composable RowScope.() -> Unit = {
    Text(text = dismissButtonText, color = textButtonColor)
}

/** A disabled confirm button shows its text at the Material disabled alpha. */
internal fun ConfirmButtonContent(textButtonColor: Color, confirmButtonText: String, confirmEnabled: Boolean): @Composable RowScope.() -> Unit = {
    Text(text = confirmButtonText, color = if (confirmEnabled) textButtonColor else textButtonColor.copy(alpha = 0.38f))
}
