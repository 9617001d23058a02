package org.valnoria.gliv.model.data

import org.valnoria.gliv.model.datastore.PreferenceDefaults

/**
 * value is the lane identifier string, while text is the human-readable label.
 */
enum class BackendLane(val value: String, val text: String) {
    STAGE("staging", "Stage"),
    PROD("production", "Production");

    companion object {
        /** The lane the app starts on (PreferenceDefaults.BACKEND_LANE). */
        val DEFAULT = fromString(PreferenceDefaults.BACKEND_LANE)

        /** The lane whose value is [value]; an unknown value gives PROD. */
        fun fromString(value: String?) = entries.firstOrNull { it.value == value } ?: PROD
    }
}
