/*
 * Holds a post with defaults for every field, and works out from those fields whether it shows a
 * share, an image or text.
 */
package org.valnoria.gliv.model.data

import com.google.firebase.Timestamp
import java.util.Date

data class Post(
    val id: Uuid = Uuid(),
    val circleId: Uuid = MISSING_UUID,
    val timestamp: Timestamp = Timestamp(Date()),
    val userId: Uuid = MISSING_UUID,
    val preferredName: String = "",
    val circleName: String? = null,
    val text: String? = null,
    val renditions: String? = null,
    val shareType: ShareType? = null,
    var shareId: String? = null,
    val title: String? = null,
    val url: String? = null,
    val description: String? = null,
    val threadId: Uuid? = null,
    val originalType: ShareTypeOriginal? = null,
    val originalContent: String? = null,
    val isEventWithImage: Boolean? = null
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var noteData: HashMap<*,*>? = null
    val hasImage: Boolean get() = !hasShare && !renditions.isNullOrBlank()
    /**
     * An IMAGE share type never counts, and because shareId is a var, the result can change after
     * construction.
     */
    val hasShare: Boolean get() = shareType != null && shareType != ShareType.IMAGE && shareId != null

    /**
     * Blank counts as missing: text "  " with title "Hi" gives "Hi", and both blank gives null.
     */
    fun textOrTitle() = text?.takeIf { it.isNotBlank() }
        ?: title?.takeIf { it.isNotBlank() }
}
