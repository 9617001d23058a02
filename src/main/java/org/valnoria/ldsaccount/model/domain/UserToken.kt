/*
 * Sealed type for user tokens, such as AccessToken, each exposing its raw string value.
 */
package org.valnoria.ldsaccount.model.domain

sealed interface UserToken {
    val value: String
}
