/*
 * Renders the localized proxy individual ID label as a Material 3 Text.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.liv.R

@Composable
fun ProxyIdsIndividualIdText() {
    Text(stringResource(R.string.proxy_individual_id))
}
