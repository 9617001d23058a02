/*
 * Holds two reusable composable lambdas that draw outlined Material icons, a place pin and a
 * history clock, tinted with the theme's primary color and given localized content descriptions
 * for accessibility.
 */
package org.valnoria.gliv.ux.event.location

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Kept as a top-level lambda value, so one instance can be passed directly into any composable
 * slot parameter.
 */
val locationPinIconContent = @Composable {
    Icon(
        imageVector = Icons.Outlined.Place,
        contentDescription = stringResource(R.string.location_pin_acc),
        tint = MaterialTheme.colorScheme.primary,
    )
}

val historyIconContent = @Composable {
    Icon(
        imageVector = Icons.Outlined.History,
        contentDescription = stringResource(R.string.location_history_acc),
        tint = MaterialTheme.colorScheme.primary,
    )
}
