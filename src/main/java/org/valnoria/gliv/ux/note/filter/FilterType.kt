/*
 * Defines note filter options, each with a display name string and an optional icon, plus a
 * lenient lookup by name.
 */
package org.valnoria.gliv.ux.note.filter

import org.valnoria.gliv.R

/**
 * An iconId of 0 marks no icon, as on both SECTION_ constants.
 */
enum class FilterType(val nameId: Int, val iconId: Int = 0) {
    SECTION_ENTRY(R.string.my_life_filter_section_entry),
    IMPRESSION(R.string.my_life_filter_impression, R.drawable.ic_glma_impression_24dp),
    GOAL(R.string.my_life_filter_goal, R.drawable.ic_goal_24dp),
    SECTION_CONTENT(R.string.my_life_filter_section_content),
    REMINDER(R.string.my_life_filter_reminder, R.drawable.ic_lds_notifications_24dp),
    CIRCLES(R.string.my_life_filter_circle, R.drawable.share_with_circles),
    IMAGE(R.string.my_life_filter_photo, R.drawable.ic_gliv_camera_24dp);

    companion object {
        /**
         * Unknown or wrong-case names give null instead of throwing.
         */
        fun fromString(value: String): FilterType? = try { valueOf(value) } catch (e: Exception) { null }
        /**
         * Omits both SECTION_ constants and keeps the five options that have icons.
         */
        val filterNames = listOf(IMPRESSION.name, GOAL.name, REMINDER.name, CIRCLES.name, IMAGE.name)
    }
}
