/*
 * Lists circle actions, each paired with a fixed string value.
 */
package org.valnoria.gliv.model.data

enum class CircleActionType(val value: String) {
    ARCHIVE_EVENT_POST("archiveEventPost");
}
