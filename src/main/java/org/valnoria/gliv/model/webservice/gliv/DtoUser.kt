/*
 * Holds a user record decoded from the web service and maps it into the app's public profile
 * model, turning the privacy text into an enum.
 */
package org.valnoria.gliv.model.webservice.gliv

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.util.ext.preferEmpty

/**
 * Every property has a default, so JSON that omits a field still decodes, and a missing id becomes
 * MISSING_UUID.
 */
@Serializable
data class DtoUser(
    val userId: Uuid = MISSING_UUID,
    val preferredName: String? = null,
    val localPreferredName: String? = null,
    val renditions: String? = null,
    val profilePicturePrivacy: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val restriction: String? = null,
    val circleSummaries: List<DtoCircleSummary>? = null,
) {
    fun toProfilePublic(): ProfilePublic {
        // Unknown privacy values fall back to PRIVATE
        val profilePrivacy = try {
            // A null value takes PRIVATE through the elvis; valueOf accepts only an exact constant
            // name, so text differing in letter case ends in the catch.
            profilePicturePrivacy?.let { ProfilePicturePrivacy.valueOf(it) } ?: ProfilePicturePrivacy.PRIVATE
        } catch (e: IllegalArgumentException) {
            ProfilePicturePrivacy.PRIVATE
        }

        // givenPreferredName is always null from this mapping.
        return ProfilePublic(
            userId = userId.uuid,
            renditions = renditions,
            renditionsPrivacy = profilePrivacy,
            preferredName = preferredName.preferEmpty(),
            localPreferredName = localPreferredName.preferEmpty(),
            givenPreferredName = null
        )
    }
}
