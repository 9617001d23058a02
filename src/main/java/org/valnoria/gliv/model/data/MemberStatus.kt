/*
 * Lists the three statuses a member can be given.
 */
package org.valnoria.gliv.model.data

enum class MemberStatus {
    AVAILABLE, JOINED, NONE
}
