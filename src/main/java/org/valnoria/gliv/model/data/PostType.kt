/*
 * Distinguishes a plain post from an invite.
 */
package org.valnoria.gliv.model.data

enum class PostType {
    POST, INVITE
}
