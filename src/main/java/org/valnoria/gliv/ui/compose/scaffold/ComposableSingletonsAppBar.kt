/*
 * Holds app bar composable lambdas as top-level values, so each is created once and shared by
 * every use.
 */
package org.valnoria.gliv.ui.compose.scaffold

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

val appBarRowContent: @Composable RowScope.() -> Unit = {}

/**
 * The label comes from string resources, so it follows the device locale.
 */
val appBarSearchIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Outlined.Search, contentDescription = stringResource(id = R.string.action_search)) }
