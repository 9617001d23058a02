/*
 * Actions on a circle that serialize to string maps; the base map sets the action key, and
 * ArchiveEventPost adds its event id to that map.
 */
package org.valnoria.gliv.model.data

sealed class CircleAction {
    open fun toMap(): LinkedHashMap<String,String> = linkedMapOf(
        "action" to "archiveEventPost"
    )

    class ArchiveEventPost(
        val circleId: Uuid,
        val postId: Uuid,
        val eventId: Uuid,
    ): CircleAction() {
        override fun toMap() = super.toMap().apply {
           put("eventId", eventId.uuid)
        }
    }
}
