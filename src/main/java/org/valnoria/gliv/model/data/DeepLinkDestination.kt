/*
 * Deep-link targets, each with an optional alternate string. Text is parsed to a target, and
 * anything unparsable becomes UNKNOWN with a logged error.
 */
package org.valnoria.gliv.model.data

import timber.log.Timber

enum class DeepLinkDestination(val altName: String = "") {
    CIRCLE_FEED("circle-feed"),
    CIRCLES("circles"),
    MEMBER_PROFILE("member-profile"),
    REMINDER("reminder"),
    EVENT("event"),
    UNKNOWN,
    ;

    companion object {
        fun fromString(value: String) =
            try {
                // Matches either the enum name or altName, so "circle-feed" gives CIRCLE_FEED.
                // With no match, valueOf throws, and the catch below handles it.
                val deepLinkDestination =
                    values()
                        .firstOrNull { it.name == value || it.altName == value }
                        ?: valueOf(value)
                deepLinkDestination
            } catch (e: Exception) {
                Timber.e(e, "Unknown DeepLinkDestination $value")
                UNKNOWN
            }
    }
}
