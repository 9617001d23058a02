/*
 * Holds a composable lambda drawing the outlined Material search icon, with the localized search
 * action label as its content description so accessibility services can announce it.
 */
package org.valnoria.gliv.ux.settings.personalization

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

internal val personalizationSearchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Search,
        contentDescription = stringResource(id = R.string.action_search)
    )
}
