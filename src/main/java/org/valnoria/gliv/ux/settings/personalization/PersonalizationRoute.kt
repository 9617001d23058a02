/*
 * Serializable navigation route for the personalization settings screen; @Required makes decoding
 * fail when origin is absent, even though it defaults to PROFILE.
 */
package org.valnoria.gliv.ux.settings.personalization

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import org.valnoria.gliv.ux.profile.feedprefs.PreferencesOrigin
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class PersonalizationRoute(
    @Required val origin: PreferencesOrigin = PreferencesOrigin.PROFILE,
) : NavigationRoute
