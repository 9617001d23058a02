/*
 * Roles a member can hold in a circle; CircleSummary keeps a list of these.
 */
package org.valnoria.gliv.model.data

enum class CircleRole {
    MEMBER,
    OWNER,
    HOUSEHOLD_LEADER,
    STAKE_LEADER,
    UNIT_LEADER,
    YA_LEADER
}
