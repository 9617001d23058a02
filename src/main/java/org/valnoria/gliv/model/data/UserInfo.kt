/*
 * Carries one user's id with optional naming, contact, privacy and restriction fields and a list
 * of circle summaries.
 */
package org.valnoria.gliv.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only userId is required; omitted fields default to null, or to an empty list for
 * circleSummaries.
 */
@Parcelize
@Serializable
data class UserInfo(
    val userId: String,
    val preferredName: String? = null,
    val localPreferredName: String? = null,
    val renditions: String? = null,
    val profilePicturePrivacy: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val restriction: String? = null,
    val circleSummaries: List<CircleSummary> = emptyList(),
) : Parcelable
