package org.valnoria.gliv.model.data

import org.valnoria.gliv.model.db.user.note.Tag

/**
 * A note tag with how many open notes carry it, whether it is picked, and whether the row is the
 * tag itself or the offer to create it.
 */
data class TagPlus(
    val tag: Tag,
    val count: Int = 0,
    var isSelected: Boolean = false,
    val type: Type = Type.TAG,
) {
    constructor(tag: Tag, isSelected: Boolean) : this(tag, 0, isSelected)

    enum class Type { TAG, CREATE }
}
