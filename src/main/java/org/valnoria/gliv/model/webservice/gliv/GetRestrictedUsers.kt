/*
 * Yields the OAuth call's restricted users, or an empty list on a null body or exception.
 */
package org.valnoria.gliv.model.webservice.gliv

import co.touchlab.kermit.Logger

suspend fun GlivService.getRestrictedUsers() =
    try {
        connectedService.restrictedUsersOauth().body() ?: emptyList()
    } catch (e: Exception) {
        Logger.e("getRestrictedUsers failed", e)
        emptyList()
    }
