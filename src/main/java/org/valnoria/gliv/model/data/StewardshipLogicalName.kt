/*
 * Three named stewardship leader levels plus a separate UNKNOWN constant.
 */
package org.valnoria.gliv.model.data

enum class StewardshipLogicalName {
    STAKE_OR_DISTRICT_LEADERS, HOME_UNIT_LEADERS, HOUSEHOLD_LEADERS,
    UNKNOWN,
}
