package org.valnoria.gliv.ux.auth.pin

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.value.AccountId
import org.valnoria.mobile.navigation.NavigationRoute

/**
 * The PIN screen for one account; the account id travels through NavTypeMap's AccountId type.
 */
@Serializable
data class PinScreenRoute(
    val accountId: AccountId,
    val screenType: PinScreenType,
) : NavigationRoute {

    enum class PinScreenType {
        CreatePin,
        ChangePin,
        RemovePin,
        SignInWithPin,
    }
}
