/*
 * Account entry with extra identifiers for circle, user, and an optional proxy, plus a flag for
 * whether the account has an MRN.
 */
package org.valnoria.gliv.ux.auth.account

import org.valnoria.mobile.image.ImageRenditions

class AccountMine(
    accountId: String,
    displayName: String,
    username: String,
    lastUsed: String,
    pin: String,
    renditions: ImageRenditions,
    val circleId: String,
    val userId: String,
    val hasMrn: Boolean,
    val proxyId: String?
) : AccountItem(accountId, displayName, username, lastUsed, pin, renditions)
