/*
 * Wraps a constant id string in a ChurchAccountId and returns it.
 */
package org.valnoria.ldsaccount.okta

import org.valnoria.ldsaccount.model.domain.ChurchAccountId

internal suspend fun AuthenticationManager.saveUserInfoFromToken(): ChurchAccountId {
    val id = "TODO"

    return ChurchAccountId(id)
}
