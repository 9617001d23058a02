/*
 * Plain account entry for the account screens; username is a constructor argument only and is not
 * kept as a property.
 */
package org.valnoria.gliv.ux.auth.account

import org.valnoria.mobile.image.ImageRenditions

open class AccountItem(
    val accountId: String,
    val displayName: String,
    username: String,
    val lastUsed: String,
    val pin: String,
    val renditions: ImageRenditions
)
