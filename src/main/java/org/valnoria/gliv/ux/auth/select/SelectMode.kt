package org.valnoria.gliv.ux.auth.select

import kotlinx.serialization.Serializable

/**
 * What the account list is for; travels in SelectAccountRoute.
 */
@Serializable
enum class SelectMode {
    SignIn,
    SwitchAccount,
    RemoveAccount,
}
