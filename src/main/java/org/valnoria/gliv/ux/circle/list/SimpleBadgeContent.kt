/*
 * Exposes SimpleBadge as a parameterless composable for badge content slots.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable
import org.valnoria.gliv.ux.nav.SimpleBadge

@Composable
internal fun SimpleBadgeContent() = SimpleBadge()
