package org.valnoria.gliv.model.value

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class AccountId(val value: String) {
    init {
        // A blank or whitespace-only value throws IllegalArgumentException when the id is
        // constructed.
        require(value.isNotBlank())
    }

    override fun toString(): String = value
}
