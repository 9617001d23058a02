package org.valnoria.gliv.model.value

import kotlinx.serialization.Serializable
import org.valnoria.ldsaccount.model.domain.ChurchAccountId

@Serializable
@JvmInline
value class AccountId(val value: String) {
    init {
        // A blank or whitespace-only value throws IllegalArgumentException when the id is
        // constructed.
        require(value.isNotBlank())
    }

    /**
     * The signed-in church account's own id: the part before a proxy separator. A proxy account's
     * id adds "|" and the proxied individual id, or "/" and the proxied (spouse) account id.
     */
    val primary: AccountId get() = AccountId(value.substringBefore('|').substringBefore('/'))

    val churchAccountId: ChurchAccountId get() = ChurchAccountId(primary.value)

    /** The proxied individual id, or "" when none. */
    val individual: String get() = value.substringAfter('|', "")

    /** The proxied (spouse) account id, or "" when none. */
    val spouse: String get() = value.substringAfter('/', "")

    override fun toString(): String = value
}
