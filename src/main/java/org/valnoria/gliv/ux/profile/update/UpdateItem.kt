/*
 * Holds one entry of an update list; its type is derived, and any non-null version makes it
 * VERSION even when seen is true.
 */
package org.valnoria.gliv.ux.profile.update

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.update.Message

data class UpdateItem(
    val updateId: Uuid? = null,
    val message: Message? = null,
    val page: Int = 0,
    val seen: Boolean = false,
    val version: String? = null
) {
    enum class Type {
        UNSEEN,
        SEEN,
        VERSION
    }

    val type: Type
        get() = when {
            version != null -> Type.VERSION
            seen -> Type.SEEN
            else -> Type.UNSEEN
        }
}
