/*
 * Sign-in navigation route with no arguments; as a data object it has a single instance.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import kotlinx.serialization.Serializable

import org.valnoria.ldsaccount.ui.compose.shared.SignInNavigationRoute

@Serializable
data object SignInPasswordRoute : SignInNavigationRoute
