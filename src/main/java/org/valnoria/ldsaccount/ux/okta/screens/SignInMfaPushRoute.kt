/*
 * Argument-free serializable sign-in destination, a single object implementing
 * SignInNavigationRoute.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import kotlinx.serialization.Serializable

import org.valnoria.ldsaccount.ui.compose.shared.SignInNavigationRoute

@Serializable
public object SignInMfaPushRoute : SignInNavigationRoute
