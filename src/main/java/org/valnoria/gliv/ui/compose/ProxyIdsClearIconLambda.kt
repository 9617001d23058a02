/*
 * Draws the outlined Close icon, with the localized clear-action string as its content description
 * for accessibility services.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.liv.R

@Composable
fun ProxyIdsClearIconLambda() {
    Icon(Icons.Outlined.Close, stringResource(R.string.action_clear))
}
