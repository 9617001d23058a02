package org.valnoria.mobile.about.util

/**
 * Pairs a label shown in feedback with the permission string checked.
 */
data class PermissionDetails(
    val name: String,
    val permission: String
)
