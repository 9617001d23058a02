/*
 * Describes a navigation destination for the thought list, optionally narrowed by a tag id and
 * name, with a display mode that defaults to All. The route is serializable, and it is compared by
 * value on all three fields.
 */
package org.valnoria.gliv.ux.thought.list

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
class ThoughtListRoute(
    val tagId: Uuid? = null,
    val tagName: String? = null,
    val mode: ThoughtListMode = ThoughtListMode.All,
) : NavigationRoute {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThoughtListRoute) return false

        if (tagId != other.tagId) return false
        if (tagName != other.tagName) return false
        if (mode != other.mode) return false

        return true
    }

    /**
     * A null tag field counts as 0. With both tags null, the result is
     * 31*(31*0+0)+mode.hashCode(), which is just mode.hashCode().
     */
    override fun hashCode(): Int {
        var result = tagId?.hashCode() ?: 0
        result = 31 * result + (tagName?.hashCode() ?: 0)
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThoughtListRoute(tagId=$tagId, tagName=$tagName, mode=$mode)"
    }

    companion object
}
