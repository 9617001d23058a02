/*
 * Two sync directions; parsing gives PUSH only for the exact text "PUSH", otherwise PULL.
 */
package org.valnoria.gliv.model.data

enum class SyncDirection {
    PULL, PUSH;

    companion object {
        fun fromString(text: String?) = if (text == PUSH.name) PUSH else PULL
    }
}
