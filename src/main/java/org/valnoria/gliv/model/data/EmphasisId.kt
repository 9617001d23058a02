/*
 * Four fixed emphasis categories, each pairing a stable id string with a name string resource, a
 * drawable, a hex color string and a sort order; callers look entries up by parsed id or by
 * declaration position.
 */
package org.valnoria.gliv.model.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.valnoria.gliv.R

enum class EmphasisId(val idString: String, @StringRes val nameId: Int, @DrawableRes val imageId: Int, var color: String, var sortOrder: Int) {
    SPIRITUAL("979c782d-a6ef-4b50-aac9-98574e53c0d3", R.string.goal_emphasis_spiritual, R.drawable.ic_spiritual_icon_128, "7de3f4", 1),
    SOCIAL("6d1d60d4-2a8a-4ab1-86c5-937d97ae0745", R.string.goal_emphasis_social, R.drawable.ic_social_icon_128, "fc4e6d", 2),
    PHYSICAL("3ff1812e-cf90-44cc-a422-95d342dacfc5", R.string.goal_emphasis_physical, R.drawable.ic_physical_icon_128, "ffb81c", 3),
    INTELLECTUAL("9e39d145-438a-41d3-93fa-da9256d032ed", R.string.goal_emphasis_intellectual, R.drawable.ic_intellectual_icon_128, "bed21e", 4);

    val id: Uuid = idString.uuid

    companion object {
        const val UNDEFINED = -1
        val size = values().size
        /**
         * Scans entries in declaration order, parsing each idString and comparing it with uuid;
         * returns null when none matches.
         */
        fun fromId(uuid: Uuid): EmphasisId? {
            for (filterById in values()) {
                if (filterById.idString.uuid == uuid) {
                    return filterById
                }
            }
            return null
        }

        /**
         * Indexes values() directly, so an ordinal outside 0 until size throws.
         */
        fun fromOrdinal(ordinal: Int): EmphasisId {
            return values()[ordinal]
        }
    }
}
