/*
 * Each RSVP answer carries its own resources: a pill drawable, an icon, a section heading, a
 * choice title and a colour, so whatever draws an answer reads all of them from one constant. YES,
 * MAYBE and NO each use their own green, yellow or red pill and colour. NONE covers the case where
 * no answer was given and gets a gray pill.
 */
package org.valnoria.gliv.model.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.valnoria.gliv.R

enum class RsvpStatus(
    @DrawableRes val pillImageId: Int,
    @DrawableRes val imageId: Int,
    @StringRes val sectionId: Int,
    @StringRes val titleId: Int,
    @ColorRes val colorId: Int,
) {
    YES(
        pillImageId = R.drawable.pill_green,
        imageId = R.drawable.ic_yes,
        sectionId = R.string.activity_rsvp_section_yes,
        titleId = R.string.activity_rsvp_choice_yes,
        colorId = R.color.green_30,
    ),
    MAYBE(
        pillImageId = R.drawable.pill_yellow,
        imageId = R.drawable.ic_maybe,
        sectionId = R.string.activity_rsvp_section_maybe,
        titleId = R.string.activity_rsvp_choice_maybe,
        colorId = R.color.warning_30,
    ),
    NO(
        pillImageId = R.drawable.pill_red,
        imageId = R.drawable.ic_no,
        sectionId = R.string.activity_rsvp_section_no,
        titleId = R.string.activity_rsvp_choice_no,
        colorId = R.color.error_30,
    ),
    /**
     * NONE takes the general RSVP string as its title instead of a choice label, and a selector
     * resource as its colour.
     */
    NONE(
        pillImageId = R.drawable.pill_gray,
        imageId = R.drawable.ic_none,
        sectionId = R.string.activity_rsvp_section_none,
        titleId = R.string.activity_rsvp,
        colorId = R.color.color_primary_selector,
    ),
}
