/*
 * A serializable navigation destination for account selection that carries the selection mode.
 */
package org.valnoria.gliv.ux.auth.select

import kotlinx.serialization.Serializable

import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class SelectAccountRoute(val mode: SelectMode) : NavigationRoute
