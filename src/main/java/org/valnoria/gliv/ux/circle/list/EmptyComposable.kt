/*
 * Emits no UI and fills a composable slot that should show nothing.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable

@Composable
internal fun EmptyComposable() {}
