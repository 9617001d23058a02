/*
 * Serializable sign-in navigation destination; as an object it takes no route arguments.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import kotlinx.serialization.Serializable

import org.valnoria.ldsaccount.ui.compose.shared.SignInNavigationRoute

@Serializable
public object SignInMfaOptionsRoute : SignInNavigationRoute
