/*
 * Serializable navigation route for sign-in, whose two arguments both have defaults.
 */
package org.valnoria.gliv.ux.auth.signin

import kotlinx.serialization.Serializable

import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class SignInRoute(
    val fromForgotPin: Boolean = false,
    val usernameStr: String? = null,
) : NavigationRoute
