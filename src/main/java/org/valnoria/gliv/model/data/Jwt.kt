/*
 * Serializable holder of a token's uid and exp claims, both required.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable

@Serializable
class Jwt(
    val uid: String,
    val exp: Int,
)
