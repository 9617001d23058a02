package org.valnoria.mobile.about.util

import java.io.Serializable

/**
 * Pairs a label shown in feedback with the permission string checked. Java-serializable so it can travel inside a
 * serializable FeedbackDetail.
 */
data class PermissionDetails(
    val name: String,
    val permission: String
) : Serializable
