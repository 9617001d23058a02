package org.valnoria.gliv.model.config

import kotlinx.serialization.Serializable

/**
 * Fields missing from the JSON take these defaults.
 */
@Serializable
data class ConfigValues(
    val enableDiscover: Boolean = true,
    val enableFeedPrefs: Boolean = true,
    val minAndroidVersion: Int = 0,
)
