/*
 * Serializable sign-in navigation route whose arguments are a factor type and an optional
 * provider.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import kotlinx.serialization.Serializable

import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.ui.compose.shared.SignInNavigationRoute

/**
 * The provider is nullable, so the route can be built from the factor type alone.
 */
@Serializable
data class SignInMfaTotpRoute(
    val type: OktaAuthNFactorType,
    val provider: OktaAuthNFactorProviderType?,
) : SignInNavigationRoute
