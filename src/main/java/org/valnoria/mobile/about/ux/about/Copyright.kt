package org.valnoria.mobile.about.ux.about

/**
 * Both fields are optional; either may be null, so consumers must handle neither being set.
 */
data class Copyright(
    val year: Int? = null,
    val customCopyright: String? = null,
)
